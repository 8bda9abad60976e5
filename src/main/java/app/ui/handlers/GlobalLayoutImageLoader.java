/*
 * Waits until the erase screen's root layout has been measured, then records that height, decodes
 * profile.png into the activity's original bitmap and calls setupEditor. It runs once, because the
 * listener removes itself on the first layout pass, so later passes never reload the file. An
 * IOException while opening or closing the file is printed and finishes the activity, and
 * setupEditor is then skipped.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.ViewTreeObserver;

import com.belvavik.couplephotosuit.activity.GPS_EraseActivity2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class GlobalLayoutImageLoader implements ViewTreeObserver.OnGlobalLayoutListener {
    private final GPS_EraseActivity2 activity;

    public GlobalLayoutImageLoader(GPS_EraseActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // This is removed before any other step, so no later global layout pass can enter this
        // method again.
        activity.rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The measured height is only meaningful here because a layout pass has just completed.
        activity.layoutHeight = activity.rootLayout.getMeasuredHeight();
        Log.e("TAG", "relative height view tree:==>" + activity.layoutHeight);
        Log.e("TAG", "isAlive baaar");

        // A "cropfile" extra names a directory holding profile.png; without it, profile.png is
        // read from the app-private imageDir. Without profile.png the screen closes unchanged.
        if (activity.getIntent().hasExtra("cropfile")) {
            try (FileInputStream in = new FileInputStream(new File(activity.getIntent().getStringExtra("cropfile"), "profile.png"))) {
                activity.originalBitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
                activity.finish();
                return;
            }
            Log.e("TAG", "bitmap height:===>" + activity.originalBitmap.getHeight());
            Log.e("TAG", "bitmap width:===>" + activity.originalBitmap.getWidth());
        } else {
            try (FileInputStream in = new FileInputStream(new File(new ContextWrapper(activity.getApplicationContext()).getDir("imageDir", Context.MODE_PRIVATE), "profile.png"))) {
                activity.originalBitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
                activity.finish();
                return;
            }
        }

        activity.setupEditor();
    }
}
