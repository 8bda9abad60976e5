/*
 * Tests the My Creation screen under Robolectric. savePictures puts two small files into the
 * "Couple Photo Suit" folder on external storage, each with a fixed modification time.
 * MyCreationActivity then lists that folder in its grid. openSingle taps a grid cell and builds
 * Grid_SingleView_Activity from the intent that tap started. The tests check that pictures are
 * ordered newest first, the share chooser's content URI, both answers of the delete dialog and an
 * empty list when the folder is missing.
 */
package com.belvavik.couplephotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.belvavik.couplephotosuit.activity.Grid_SingleView_Activity;
import com.belvavik.couplephotosuit.activity.MyCreationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MyCreationTest {

    /**
     * Set by savePictures and read back by the assertions, which compare absolute paths and file
     * names.
     */
    private File older, newer;

    // Two pictures in the save folder, "newer" modified later.
    private void savePictures() throws Exception {
        // The folder name must match the folder MyCreationActivity reads. The mkdirs result is
        // ignored, so a folder that already exists is fine.
        File dir = new File(Environment.getExternalStorageDirectory(), "Couple Photo Suit");
        dir.mkdirs();
        older = new File(dir, "20240101_100000.jpeg");
        newer = new File(dir, "20240102_100000.jpeg");
        for (File f : new File[]{older, newer}) {
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
            }
        }
        // Times are set after the writes because writing resets the modification time. With newer
        // later, newest-first order puts newer at position 0 and older at position 1.
        older.setLastModified(1_000_000_000_000L);
        newer.setLastModified(1_100_000_000_000L);
    }

    // Opens My Creation and taps the grid cell at position; returns the single view it starts.
    private Grid_SingleView_Activity openSingle(MyCreationActivity creation, int position) {
        // No cell view is passed; the position doubles as the item id, and the grid's click
        // listener must start the single view.
        creation.gridView.performItemClick(null, position, position);
        // getNextStartedActivity removes the intent it returns, so each call sees only the next
        // activity started.
        Intent started = shadowOf(creation).getNextStartedActivity();
        assertEquals(Grid_SingleView_Activity.class.getName(), started.getComponent().getClassName());
        // Built from the started intent so the single view receives its extras; setup runs create,
        // start and resume.
        return Robolectric.buildActivity(Grid_SingleView_Activity.class, started).setup().get();
    }

    @Test
    public void showsPicturesNewestFirstAndOpensTappedOne() throws Exception {
        savePictures();
        MyCreationActivity creation = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        assertEquals(2, creation.gridView.getAdapter().getCount());
        assertEquals(newer.getAbsolutePath(), creation.gridView.getAdapter().getItem(0));
        assertEquals(older.getAbsolutePath(), creation.gridView.getAdapter().getItem(1));
        // Tapping cell 1 (older) opens page 1 of 2, so the single view gets the whole list and not
        // just the tapped file.
        Grid_SingleView_Activity single = openSingle(creation, 1);
        assertEquals(1, single.viewPager.getCurrentItem());
        assertEquals(2, single.pagerAdapter.getCount());
    }

    @Test
    public void shareSendsContentUriAndText() throws Exception {
        savePictures();
        MyCreationActivity creation = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        Grid_SingleView_Activity single = openSingle(creation, 1);
        single.shareButton.performClick();
        Intent chooser = shadowOf(single).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.belvavik.couplephotosuit.provider", uri.getAuthority());
        // Page 1 holds older, so the shared URI's path must end with older's file name.
        assertTrue(uri.getPath().endsWith("/" + older.getName()));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(single.getString(R.string.app_name)));
    }

    @Test
    public void deleteYesRemovesFileAndNoKeepsIt() throws Exception {
        savePictures();
        ActivityController<MyCreationActivity> controller = Robolectric.buildActivity(MyCreationActivity.class).setup();
        Grid_SingleView_Activity single = openSingle(controller.get(), 0);
        // The list is paused and stopped as it would be behind the single view, so
        // restart().resume() below checks that the list reloads when the user returns.
        controller.pause().stop();

        single.deleteButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs work the dialog's buttons posted to the main looper before the file and page
        // count are checked.
        ShadowLooper.idleMainLooper();
        assertTrue(newer.exists());
        assertEquals(2, single.pagerAdapter.getCount());

        single.deleteButton.performClick();
        // Confirming on page 0 deletes newer only; older must survive.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(newer.exists());
        assertTrue(older.exists());
        assertEquals(1, single.viewPager.getAdapter().getCount());
        // The child count checks that the pager's pages were rebuilt as well, not just the adapter
        // count.
        assertEquals(1, single.viewPager.getChildCount());

        single.backButton.performClick();
        assertTrue(single.isFinishing());
        // After back finishes the single view, the grid shows one cell, so the list is read again
        // on resume and not kept from before.
        controller.restart().resume();
        assertEquals(1, controller.get().gridView.getAdapter().getCount());
        assertEquals(older.getAbsolutePath(), controller.get().gridView.getAdapter().getItem(0));
    }

    @Test
    public void noFolderShowsNone() {
        // Checked first so that the zero count comes from a missing folder rather than an empty
        // one.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Couple Photo Suit").exists());
        MyCreationActivity creation = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        assertEquals(0, creation.gridView.getAdapter().getCount());
    }
}
