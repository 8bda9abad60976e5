/*
 * Loads the image to erase once the container has been laid out. It runs once because it
 * unregisters itself, then records the container's measured height in viewHeight. It decodes
 * profile.png from one of two directories into activity.bitmap and then calls setupEraseView. On a
 * read failure the activity finishes and the setup is skipped.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.ViewTreeObserver;

import com.belvavik.couplephotosuit.activity.GPS_EraseActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class LayoutBitmapLoader implements ViewTreeObserver.OnGlobalLayoutListener {
    public final GPS_EraseActivity activity;

    public LayoutBitmapLoader(GPS_EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first because global layout fires on every layout pass; otherwise the bitmap
        // would be reloaded and the view rebuilt each time.
        activity.container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        
        // Read inside the layout callback so that the measured height has been computed.
        activity.viewHeight = activity.container.getMeasuredHeight();
        Log.e("TAG", "relative height view tree:==>" + activity.viewHeight);
        Log.e("TAG", "isAlive baaar");
        
        // With a "cropfile" extra, profile.png is read from that directory; otherwise it is read
        // from the app-private "imageDir" directory. Without profile.png there is nothing to
        // erase, so the screen closes and the suit screen keeps its image.
        if (activity.getIntent().hasExtra("cropfile")) {
            try (FileInputStream in = new FileInputStream(
                    new File(activity.getIntent().getStringExtra("cropfile"), "profile.png"))) {
                activity.bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
                activity.finish();
                return;
            }
            // These logs run only after a successful read, because the catch returns.
            Log.e("TAG", "bitmap height:===>" + activity.bitmap.getHeight());
            Log.e("TAG", "bitmap width:===>" + activity.bitmap.getWidth());
        } else {
            ContextWrapper wrapper = new ContextWrapper(activity.getApplicationContext());
            try (FileInputStream in = new FileInputStream(new File(wrapper.getDir("imageDir", Context.MODE_PRIVATE), "profile.png"))) {
                activity.bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
                activity.finish();
                return;
            }
        }
        
        // This is reached only when one of the two reads succeeded.
        activity.setupEraseView();
    }
}
