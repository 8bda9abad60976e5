/*
 * Drives the photo editor and its neighbouring screens under Robolectric with native graphics, so
 * drawn pixels can be checked. Each test opens Editor_activity through editor(), taps real views
 * and advances the main looper with idle() so posted work runs before assertions. The tests cover
 * the background and overlay pickers, sticker clips and their handles, the text screen round trip,
 * saving to external storage, sharing and the back dialog. Several assertions read statics of app
 * classes, such as progressDialog, savedImagePath and mediumAdList, so state carries between
 * screens through those fields.
 */
package com.belvavik.couplephotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.model.MediumAdInfo;
import app.ui.handlers.ClipartView;
import com.belvavik.couplephotosuit.activity.CoupleTraditionalLayout;
import com.belvavik.couplephotosuit.activity.Editor_activity;
import com.belvavik.couplephotosuit.activity.MainActivity;
import com.belvavik.couplephotosuit.activity.Share_Activity;
import com.belvavik.couplephotosuit.activity.TextActivity;
import com.belvavik.couplephotosuit.view.HorizontalListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorScreensTest {

    /** Starts the editor as the suit screen does: baseBitmap first, then Editor_activity. */
    private Editor_activity editor() {
        Bitmap base = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        base.eraseColor(0xFF2040A0);
        CoupleTraditionalLayout.baseBitmap = base;
        Editor_activity a = Robolectric.buildActivity(Editor_activity.class).setup().get();
        idle();
        return a;
    }

    private static void idle() {
        // Advances the paused main looper by 100 ms so tasks posted or delayed within that window
        // run before the next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static Bitmap bitmapOf(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static Bitmap decode(Activity a, int id) {
        return BitmapFactory.decodeResource(a.getResources(), id);
    }

    private static View item(HorizontalListView list, int position) {
        // Child 0 of the list is its inner LinearLayout row, whose children are the adapter views
        // in position order.
        return ((ViewGroup) list.getChildAt(0)).getChildAt(position);
    }

    private static void touch(View view, int action, float rawX, float rawY) {
        // The event has downTime and eventTime 0 and no meta state; the rotate step below computes
        // its points from getLocationOnScreen, so the coordinates are used as screen positions.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, rawX, rawY, 0));
        idle();
    }

    private static ClipartView lastClip(Editor_activity a) {
        // Relies on each new clip being added as the last child of mainFrame.
        return (ClipartView) a.mainFrame.getChildAt(a.mainFrame.getChildCount() - 1);
    }

    private static File[] savedFiles() {
        // listFiles returns null when the folder is missing or is a plain file, which the save
        // test allows for.
        return new File(Environment.getExternalStorageDirectory(), "Couple Photo Suit").listFiles();
    }

    private Editor_activity editorAfterGrantedSave() {
        Editor_activity a = editor();
        // Granting a.permissions before the tap makes save take the granted path; sticker 0 puts a
        // clip in the picture whose handles must not appear in the file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(a.permissions);
        a.findViewById(R.id.sticker).performClick();
        item(a.stickerList, 0).performClick();
        idle();
        a.saveButton.performClick();
        idle();
        return a;
    }

    @Test
    public void backgroundThumbnailSetsBackgroundAndSecondTapClosesPanel() {
        Editor_activity a = editor();
        a.findViewById(R.id.lyout_bg).performClick();
        assertEquals(View.VISIBLE, a.bgList.getVisibility());
        assertEquals("Background", a.headingText.getText().toString());
        idle();
        // findViewHolderForAdapterPosition needs the list laid out, hence the idle before it;
        // position 4 is expected to show drawable b5.
        a.bgList.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertTrue(bitmapOf(a.backgroundImage).sameAs(decode(a, R.drawable.b5)));
        // A second tap on the same tool toggles the panel closed.
        a.findViewById(R.id.lyout_bg).performClick();
        assertEquals(View.GONE, a.bgList.getVisibility());
    }

    @Test
    public void overlayThumbnailNoneAndAlpha() {
        Editor_activity a = editor();
        a.findViewById(R.id.texture).performClick();
        assertEquals(View.VISIBLE, a.overlayList.getVisibility());
        item(a.overlayPicker, 3).performClick();
        assertTrue(bitmapOf(a.overlayBg).sameAs(decode(a, R.drawable.o_3)));
        item(a.overlayPicker, 0).performClick();
        // Position 0 is the none entry: the overlay becomes a bitmap whose pixels are fully
        // transparent.
        assertEquals(0, Color.alpha(bitmapOf(a.overlayBg).getPixel(10, 10)));
        a.overlaySeekBar.setProgress(225);
        // The test fixes only that progress 225 gives overlay alpha 0.5.
        assertEquals(0.5f, a.overlayBg.getAlpha(), 0.001f);
    }

    @Test
    public void stickerClipMovesTurnsResizesAndDeletes() {
        Editor_activity a = editor();
        a.findViewById(R.id.sticker).performClick();
        item(a.stickerList, 2).performClick();
        idle();
        ClipartView clip = lastClip(a);
        assertTrue(bitmapOf(clip.clipartImage).sameAs(decode(a, R.drawable.s3)));
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) clip.getLayoutParams();

        // Down at (125, 125) then a move to (165, 155) is a drag of 40 by 30, and the margins
        // equal it, so a new clip starts at margins 0, 0.
        touch(clip, MotionEvent.ACTION_DOWN, 125, 125);
        touch(clip, MotionEvent.ACTION_MOVE, 165, 155);
        assertEquals(40, lp.leftMargin);
        assertEquals(30, lp.topMargin);

        int width = clip.getWidth();
        touch(clip.scaleButton, MotionEvent.ACTION_DOWN, 100, 100);
        touch(clip.scaleButton, MotionEvent.ACTION_MOVE, 120, 100);
        // A 20 px sideways drag on the scale handle grows the width by 40.
        assertEquals(width + 40, clip.getWidth());

        int[] frame = new int[2];
        a.mainFrame.getLocationOnScreen(frame);
        // cx, cy is the clip centre on screen: frame origin plus margins plus half the clip size.
        int cx = frame[0] + lp.leftMargin + clip.getWidth() / 2;
        int cy = frame[1] + lp.topMargin + clip.getHeight() / 2;
        // Moving from 100 px right of the centre to 100 px above it is a quarter turn
        // counterclockwise, which the clip stores as rotation 270.
        touch(clip.rotateButton, MotionEvent.ACTION_DOWN, cx + 100, cy);
        touch(clip.rotateButton, MotionEvent.ACTION_MOVE, cx, cy - 100);
        assertEquals(270f, clip.getRotation(), 0.01f);
        // Turned by 270 degrees, a sideways drag grows the clip along its height.
        int height = clip.getHeight();
        touch(clip.scaleButton, MotionEvent.ACTION_DOWN, 100, 100);
        touch(clip.scaleButton, MotionEvent.ACTION_MOVE, 120, 100);
        assertEquals(width + 40, clip.getWidth());
        assertEquals(height + 40, clip.getHeight());

        // A second sticker; a tap on a clip hides the controls of every clip.
        item(a.stickerList, 5).performClick();
        ClipartView second = lastClip(a);
        assertEquals(View.VISIBLE, second.deleteButton.getVisibility());
        clip.performClick();
        assertEquals(View.INVISIBLE, clip.deleteButton.getVisibility());
        assertEquals(View.INVISIBLE, second.rotateButton.getVisibility());

        second.deleteButton.performClick();
        assertNull(second.getParent());
        assertEquals(a.mainFrame, clip.getParent());
    }

    @Test
    public void textScreenAddsTextClipRefusesEmptyAndBackAddsNothing() {
        Editor_activity a = editor();
        a.findViewById(R.id.text).performClick();
        // The same intent starts TextActivity and later carries the result back, so receiveResult
        // matches the editor's request.
        Intent intent = shadowOf(a).getNextStartedActivityForResult().intent;
        TextActivity t = Robolectric.buildActivity(TextActivity.class, intent).setup().get();
        t.doneButton.performClick();
        assertEquals("Please enter text", ShadowToast.getTextOfLatestToast());
        assertFalse(t.isFinishing());

        t.textInput.setText("Hi");
        // Progress 0 leaves a text size of 0, the second refusal.
        t.sizeSeekBar.setProgress(0);
        t.doneButton.performClick();
        assertEquals("Please choose a text size", ShadowToast.getTextOfLatestToast());
        assertFalse(t.isFinishing());
        t.sizeSeekBar.setProgress(60);
        t.colorButton.performClick();
        // The third child of the picker's view is tapped before ok; the assertions below expect
        // that choice to reach textColor.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((ViewGroup) shadowOf(picker).getView()).getChildAt(2).performClick();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        t.doneButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(t).getResultCode());
        assertEquals("Hi", TextActivity.text);
        // textSize is in pixels: progress 60 times the display's scaledDensity.
        assertEquals(60 * t.getResources().getDisplayMetrics().scaledDensity, TextActivity.textSize, 0.01f);
        assertEquals(0xFFFF0000, TextActivity.textColor);

        int children = a.mainFrame.getChildCount();
        shadowOf(a).receiveResult(intent, Activity.RESULT_OK, null);
        // RESULT_OK makes the editor add exactly one clip built from the statics.
        assertEquals(children + 1, a.mainFrame.getChildCount());
        Bitmap text = bitmapOf(lastClip(a).clipartImage);
        boolean red = false;
        // Finding one pixel of that exact color in the middle row shows the chosen color reached
        // the drawn text.
        for (int x = 0; x < text.getWidth(); x++) {
            red |= text.getPixel(x, text.getHeight() / 2) == 0xFFFF0000;
        }
        assertTrue(red);

        // The statics still hold the accepted caption here, yet the cancelled result below adds no
        // clip.
        TextActivity back = Robolectric.buildActivity(TextActivity.class, intent).setup().get();
        back.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());
        shadowOf(a).receiveResult(intent, Activity.RESULT_CANCELED, null);
        assertEquals(children + 1, a.mainFrame.getChildCount());
    }

    @Test
    public void saveWritesJpegWithoutControlsAndOpensShareOnlyWhenGranted() throws Exception {
        Editor_activity denied = editor();
        // No permission is granted here, so save only shows the toast, writes nothing and starts
        // nothing.
        denied.saveButton.performClick();
        assertEquals("Allow Permission First !", ShadowToast.getTextOfLatestToast());
        assertTrue(savedFiles() == null || savedFiles().length == 0);
        assertNull(shadowOf(denied).getNextStartedActivity());

        // A file where the folder belongs makes the write fail: the editor stays, without the
        // wait dialog.
        File blocker = new File(Environment.getExternalStorageDirectory(), "Couple Photo Suit");
        assertTrue(blocker.createNewFile());
        Editor_activity failed = editorAfterGrantedSave();
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(failed).getNextStartedActivity());
        // progressDialog is static, so it is read from the class rather than from the failed
        // editor.
        assertFalse(Editor_activity.progressDialog.isShowing());
        assertTrue(blocker.delete());

        Editor_activity a = editorAfterGrantedSave();
        File[] files = savedFiles();
        assertEquals(1, files.length);
        // savedImagePath points at the single file written.
        assertEquals(Editor_activity.savedImagePath, files[0].getAbsolutePath());
        Bitmap jpeg = BitmapFactory.decodeFile(files[0].getAbsolutePath());
        // The saved picture is as wide as mainFrame.
        assertEquals(a.mainFrame.getWidth(), jpeg.getWidth());
        // The red delete handle sat at the clip's top left; the picture is saved without it.
        ClipartView clip = lastClip(a);
        // The delete handle's centre in frame coordinates: clip offset plus handle offset plus
        // half the handle size.
        int p = jpeg.getPixel(clip.getLeft() + clip.deleteButton.getLeft() + clip.deleteButton.getWidth() / 2,
                clip.getTop() + clip.deleteButton.getTop() + clip.deleteButton.getHeight() / 2);
        assertFalse(Color.red(p) > 200 && Color.green(p) < 60 && Color.blue(p) < 60);

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Share_Activity.class.getName(), next.getComponent().getClassName());
        Share_Activity s = Robolectric.buildActivity(Share_Activity.class, next).setup().get();
        assertEquals(jpeg.getWidth(), bitmapOf(s.shareImage).getWidth());
        // Back from the share screen finds the editor without the save's wait dialog.
        s.onBackPressed();
        assertFalse(Editor_activity.progressDialog.isShowing());
    }

    @Test
    public void shareSendsSavedFileUriAndStoreLink() {
        Editor_activity a = editorAfterGrantedSave();
        Share_Activity s = Robolectric.buildActivity(Share_Activity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        s.shareButton.performClick();
        // The started intent is a chooser, and the ACTION_SEND sits in its EXTRA_INTENT.
        Intent send = shadowOf(s).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file is shared through a content URI of the app's provider, ending in the saved
        // file's name.
        assertEquals("content", uri.getScheme());
        assertEquals("com.belvavik.couplephotosuit.provider", uri.getAuthority());
        assertEquals(new File(Editor_activity.savedImagePath).getName(), uri.getLastPathSegment());
        // The text must carry the app's own store page address.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.belvavik.couplephotosuit"));
    }

    @Test
    public void backDialogShowsPromoOpensItAndYesCloses() {
        MediumAdInfo ad = new MediumAdInfo();
        ad.title = "Promo App";
        ad.description = "desc";
        ad.button = "Install";
        ad.packageName = "com.example.promo";
        ad.icon = "";
        ad.banner = "";
        // mediumAdList is static and shared by every test in the process, so it is cleared before
        // and after to hold only this ad.
        MainActivity.mediumAdList.clear();
        MainActivity.mediumAdList.add(ad);
        Editor_activity a = editor();
        a.backButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dAdLayout).getVisibility());
        String store = "https://play.google.com/store/apps/details?id=com.example.promo";
        dialog.findViewById(R.id.dAdLayout).performClick();
        // Both the ad area and its button open the store page built from packageName.
        assertEquals(store, shadowOf(a).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.dAppButton).performClick();
        assertEquals(store, shadowOf(a).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.btn_yes).performClick();
        // Only yes finishes the editor.
        assertTrue(a.isFinishing());
        MainActivity.mediumAdList.clear();
    }
}
