/*
 * Tests MainActivity and StartBtnActivity against the PromoServer stub or with no server at all.
 * MainActivity fills the static appList, smallAdList and mediumAdList from the promo URL, and the
 * start screen and exit dialogs read those same lists. The lists are therefore cleared before each
 * test and the server stopped after it. await() spins the main looper until a condition holds,
 * since network replies are delivered there.
 */
package com.belvavik.couplephotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvavik.couplephotosuit.activity.CoupleTraditionalLayout;
import com.belvavik.couplephotosuit.activity.MainActivity;
import com.belvavik.couplephotosuit.activity.MyCreationActivity;
import com.belvavik.couplephotosuit.activity.StartBtnActivity;

import app.stub.PromoServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class LaunchScreensTest {
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    @Before
    public void clearLists() {
        // The lists are static and outlive activities in the process, so without clearing, a test
        // would see the previous test's entries.
        MainActivity.appList.clear();
        MainActivity.smallAdList.clear();
        MainActivity.mediumAdList.clear();
    }

    @After
    public void stopServer() {
        PromoServer.stop();
    }

    // Runs the main looper (Volley's replies and the parser's message arrive there) until done.
    private static void await(BooleanSupplier done, int rounds) throws InterruptedException {
        // Waits at most rounds times 50 ms of real time; the final idle runs whatever arrived
        // during the last sleep.
        for (int n = 0; n < rounds && !done.getAsBoolean(); n++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MainActivity launchWithServer() throws Exception {
        // The stub serves at the URL the app reads from R.string.promo_url.
        PromoServer.start(RuntimeEnvironment.getApplication().getString(R.string.promo_url));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // moreAppsLayout turning visible marks the list as loaded, and 200 rounds allow about 10
        // s.
        await(() -> main.moreAppsLayout.getVisibility() == View.VISIBLE, 200);
        return main;
    }

    private static String name(RecyclerView list, int i) {
        // A child index equals the position only while every row is laid out, as with the three
        // served apps.
        return ((TextView) list.getChildAt(i).findViewById(R.id.app_name)).getText().toString();
    }

    private static String opened(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started, so a missing launch fails the equality check
        // instead of throwing.
        return intent == null ? null : intent.getDataString();
    }

    @Test
    public void launchShowsServedAppList() throws Exception {
        MainActivity main = launchWithServer();
        assertEquals(View.VISIBLE, main.moreAppsLayout.getVisibility());
        assertEquals(3, main.moreAppsRecycler.getChildCount());
        assertEquals("Photo Frames", name(main.moreAppsRecycler, 0));
        assertEquals("Collage Maker", name(main.moreAppsRecycler, 2));

        // Opened again in the same process, the lists hold what the server served, once.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> again.moreAppsLayout.getVisibility() == View.VISIBLE, 200);
        assertEquals(3, again.moreAppsRecycler.getChildCount());
        // A second launch must not append the served items again: each list keeps its size from
        // the first.
        assertEquals(3, MainActivity.appList.size());
        assertEquals(2, MainActivity.smallAdList.size());
        assertEquals(2, MainActivity.mediumAdList.size());
    }

    @Test
    public void launchWithoutServerShowsNoListAndStaysUsable() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // done is always false, so this idles a fixed 20 rounds before checking the list stayed
        // hidden.
        await(() -> false, 20);
        assertEquals(View.GONE, main.moreAppsLayout.getVisibility());
        main.findViewById(R.id.btn_start).performClick();
        assertEquals(StartBtnActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startOpensStartScreenAndShareSendsOwnStoreLink() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_share).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE + "com.belvavik.couplephotosuit"));
        main.findViewById(R.id.btn_start).performClick();
        assertEquals(StartBtnActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Start also finishes the main screen.
        assertTrue(main.isFinishing());

        StartBtnActivity start = Robolectric.buildActivity(StartBtnActivity.class).setup().get();
        start.findViewById(R.id.btn_share).performClick();
        assertTrue(shadowOf(start).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE + "com.belvavik.couplephotosuit"));
    }

    @Test
    public void startScreenOpensScreensOnlyWithPermissions() {
        StartBtnActivity start = Robolectric.buildActivity(StartBtnActivity.class).setup().get();
        for (int id : new int[]{R.id.btn_start, R.id.btn_creation}) {
            // Reset so the toast text read belongs to this click, not the previous one.
            ShadowToast.reset();
            start.findViewById(id).performClick();
            assertEquals("Allow Permission First !", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(start).getNextStartedActivity());
        }
        // All four are granted before either button starts a screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_NETWORK_STATE);
        start.findViewById(R.id.btn_start).performClick();
        assertEquals(CoupleTraditionalLayout.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        start.findViewById(R.id.btn_creation).performClick();
        assertEquals(MyCreationActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tapOnAppInEitherListOpensItsStorePage() throws Exception {
        MainActivity main = launchWithServer();
        main.moreAppsRecycler.getChildAt(1).performClick();
        assertEquals("Face Swap", name(main.moreAppsRecycler, 1));
        assertEquals(STORE + "com.example.faceswap", opened(main));

        StartBtnActivity start = Robolectric.buildActivity(StartBtnActivity.class).setup().get();
        // There is no server wait because the start screen reads the appList already filled by the
        // main screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, start.findViewById(R.id.lin1).getVisibility());
        start.appRecycler.getChildAt(2).performClick();
        assertEquals("Collage Maker", name(start.appRecycler, 2));
        assertEquals(STORE + "com.example.collage", opened(start));
    }

    // Back shows a promo of smallAdList whose two clicks open it; no keeps the screen, yes closes it.
    private static void checkExitDialog(Activity activity) {
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String title = ((TextView) dialog.findViewById(R.id.dAppTitle)).getText().toString();
        String expected = null;
        // expected is found by title, so the check holds for whichever smallAdList promo the
        // dialog picks.
        for (app.model.PromoItem item : MainActivity.smallAdList) {
            if (item.title.equals(title)) {
                expected = STORE + item.packageName;
            }
        }
        assertNotNull(expected);
        dialog.findViewById(R.id.dAdLayout).performClick();
        assertEquals(expected, opened(activity));
        dialog.findViewById(R.id.dAppButton).performClick();
        assertEquals(expected, opened(activity));
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitDialogsShowPromoAndCloseOnYesOnly() throws Exception {
        checkExitDialog(launchWithServer());
        // Showing and dismissing the dialog leaves smallAdList at its two entries.
        assertEquals(2, MainActivity.smallAdList.size());
        checkExitDialog(Robolectric.buildActivity(StartBtnActivity.class).setup().get());

        // With no promos the start screen's dialog offers an app of appList, and opens that one.
        MainActivity.smallAdList.clear();
        StartBtnActivity start = Robolectric.buildActivity(StartBtnActivity.class).setup().get();
        start.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String title = ((TextView) dialog.findViewById(R.id.dAppTitle)).getText().toString();
        dialog.findViewById(R.id.dAppButton).performClick();
        for (app.model.AppInfo app : MainActivity.appList) {
            if (app.name.equals(title)) {
                assertEquals(STORE + app.packageName, opened(start));
                return;
            }
        }
        // Reached only when the dialog's title matched no app in appList.
        throw new AssertionError("not an app of appList: " + title);
    }
}
