/*
 * Fits the source bitmap to the erase area and installs an EraseEditor view, using the activity's
 * recorded layoutHeight as the available height. It scales the bitmap, builds the editor at the
 * full view size, centers it in the container, and sets its default mode and brush circle spacing.
 * setupEraseTools runs last, after eraseView exists.
 */
package app.ui.handlers;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.widget.RelativeLayout;

import com.belvavik.couplephotosuit.activity.GPS_EraseActivity;

import app.ui.erase.EraseEditor;
import app.ui.erase.EraseModes;

public class GpsEraseLayoutRunnable
implements Runnable {
    public final GPS_EraseActivity activity;

    public GpsEraseLayoutRunnable(GPS_EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.viewWidth = this.activity.getResources().getDisplayMetrics().widthPixels;
        this.activity.viewHeight = this.activity.layoutHeight;
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        // Fit the bitmap to the screen width, capped at the available height
        int fittedHeight = screenWidth * this.activity.sourceBitmap.getHeight() / this.activity.sourceBitmap.getWidth();
        // Example: a 1080-pixel-wide screen and a 2000x3000 source give 1620. With a viewHeight of
        // 1500 the cap applies and bitmapHeight becomes 1500. bitmapHeight is static, so it is
        // shared across the class.
        if (fittedHeight <= this.activity.viewHeight) {
            GPS_EraseActivity.bitmapHeight = fittedHeight;
        } else {
            GPS_EraseActivity.bitmapHeight = this.activity.viewHeight;
        }
        // Width is recomputed from the chosen height to keep the aspect ratio and rounded up: 1500
        // * 2000 / 3000 gives 1000. When the height is not capped, this comes back to about the
        // screen width.
        this.activity.bitmapWidth = (int) (Math.ceil((float) GPS_EraseActivity.bitmapHeight * this.activity.sourceBitmap.getWidth() / this.activity.sourceBitmap.getHeight()));
        // Scaling with filtering off gives nearest-neighbour sampling. The scaled bitmap replaces
        // sourceBitmap, so later code sees the fitted size.
        this.activity.sourceBitmap = Bitmap.createScaledBitmap(this.activity.sourceBitmap, this.activity.bitmapWidth, GPS_EraseActivity.bitmapHeight, false);
        this.activity.eraseView = new EraseEditor(this.activity, this.activity.sourceBitmap, this.activity.bitmapWidth, GPS_EraseActivity.bitmapHeight, this.activity.viewWidth, this.activity.viewHeight);
        // The editor view gets the whole view area rather than the bitmap size and is centered in
        // its container.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.activity.viewWidth, this.activity.viewHeight);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.activity.eraseView.setLayoutParams(layoutParams);
        this.activity.eraseContainer.addView(this.activity.eraseView);
        this.activity.eraseView.setMode(EraseModes.DEFAULT_MODE);
        this.activity.eraseView.setCircleSpace(20);
        this.activity.setupEraseTools();
    }
}
