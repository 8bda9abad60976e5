/*
 * Sizes the loaded bitmap to fit the erase container and builds an EraseEditor around it. It reads
 * activity.viewHeight and activity.bitmap, so both must be set before it runs. It then replaces
 * the bitmap with a scaled copy and adds the editor, centered, to the container. It sets the
 * editor's starting mode and circle space, and finally calls setupListeners.
 */
package app.ui.handlers;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.widget.RelativeLayout;

import com.belvavik.couplephotosuit.activity.GPS_EraseActivity2;

import app.ui.erase.EraseEditor;

public class EraseLayoutSetupTask implements Runnable {
    public final GPS_EraseActivity2 activity;

    public EraseLayoutSetupTask(GPS_EraseActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        activity.screenHeight = activity.viewHeight;
        
        // The fit uses the system display width, while activity.screenWidth above comes from the
        // activity's own resources.
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        int imageHeight = activity.bitmap.getHeight();
        int imageWidth = activity.bitmap.getWidth();
        
        // Fit the bitmap to the screen width, capped at the container height
        int calculatedHeight = (imageHeight * screenWidth) / imageWidth;
        
        // Example: a 1000x2000 image on a 1080-wide screen gives 2160; with viewHeight 1500, the
        // height is capped at 1500.
        if (calculatedHeight <= activity.viewHeight) {
            GPS_EraseActivity2.scaledHeight = calculatedHeight;
        } else {
            GPS_EraseActivity2.scaledHeight = activity.viewHeight;
        }
        
        // The width is recomputed from the kept height so the aspect ratio holds, rounded up: 1500
        // * 1000 / 2000 = 750.
        activity.scaledWidth = (int) Math.ceil((float) GPS_EraseActivity2.scaledHeight * activity.bitmap.getWidth() / activity.bitmap.getHeight());
        
        activity.bitmap = Bitmap.createScaledBitmap(activity.bitmap, activity.scaledWidth, GPS_EraseActivity2.scaledHeight, false);
        
        activity.eraseEditor = new EraseEditor(activity, activity.bitmap, activity.scaledWidth, GPS_EraseActivity2.scaledHeight, activity.screenWidth, activity.screenHeight);
        
        RelativeLayout.LayoutParams editorParams = new RelativeLayout.LayoutParams(activity.screenWidth, activity.screenHeight);
        editorParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        
        activity.eraseEditor.setLayoutParams(editorParams);
        activity.container.addView(activity.eraseEditor);
        
        activity.eraseEditor.setMode(EraseEditor.initialMode);
        activity.eraseEditor.setCircleSpace(20);
        
        // The handlers in this package use activity.eraseEditor, so listeners are set up only
        // after it exists.
        activity.setupListeners();
    }
}
