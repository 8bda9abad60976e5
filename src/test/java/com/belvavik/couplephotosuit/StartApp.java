/*
 * Drives the app's real launch path headless. The promo server is started first on the port and
 * path of promo_url, so the launcher activity's list request reaches it, and the finally block
 * stops the server even if launch or capture fails. The screen is captured only after the list
 * appears or the wait runs out, whichever comes first.
 */
package com.belvavik.couplephotosuit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.stub.PromoServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start command (not a test: surefire's patterns skip it; run it with -Dtest=StartApp):
 * runs the promo server, launches the launcher activity as the launcher icon would, waits for the
 * app list, saves the screen as target/screen.png and prints its path and the texts on screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Must run before the activity is built, because the activity's list request goes out
        // during setup.
        PromoServer.start(app.getString(R.string.promo_url));
        try {
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The launcher class comes from the launch intent resolved for the package, as the
            // home screen would resolve it, rather than being named in code.
            Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            View list = activity.findViewById(R.id.moreAppsLayout);
            // Polls at most 200 times with 50 ms sleeps, about 10 s. Idling runs main-looper tasks
            // posted when the reply arrives. If the list never shows, the loop gives up and
            // captures the screen anyway.
            for (int n = 0; n < 200 && list.getVisibility() != View.VISIBLE; n++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            // One more idle after the list shows lets layout and drawing work already posted
            // finish before capture.
            shadowOf(Looper.getMainLooper()).idle();

            View decor = activity.getWindow().getDecorView();
            // Needs the native graphics mode declared on the class, so that drawing the decor view
            // produces real pixels in the bitmap.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // Relative to the working folder, the project folder under Maven; made absolute so the
            // printed path can be opened directly.
            File png = new File("target/screen.png").getAbsoluteFile();
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen: " + png);
            printTexts(decor);
        } finally {
            PromoServer.stop();
        }
    }

    /**
     * Walks the tree depth first. isShown is false when the view or any ancestor is hidden, so a
     * hidden subtree is skipped whole. Buttons are TextViews, so their labels are printed too, and
     * empty texts are left out.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("Text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
