/*
 * Tests the CoupleTraditionalLayout suit screen under Robolectric with native graphics, so pixels
 * can be checked. open clears the static picked flags and builds a fresh screen. pickAndCrop plays
 * the whole pick-then-crop round: it answers the gallery request with a one-colour PNG, draws an
 * outline in FreeCropActivity and feeds the crop result back. addBothPhotos runs that round for
 * the boy and the girl in two colours, so later pixel checks can tell the photos apart. The screen
 * keeps its bitmaps and flags in static fields shared by every instance, and the tests read those
 * fields directly.
 */
package com.belvavik.couplephotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.belvavik.couplephotosuit.activity.CoupleTraditionalLayout;
import com.belvavik.couplephotosuit.activity.Editor_activity;
import com.belvavik.couplephotosuit.activity.FreeCropActivity;
import com.belvavik.couplephotosuit.activity.GPS_EraseActivity;
import com.belvavik.couplephotosuit.activity.GPS_EraseActivity2;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SuitScreenTest {

    /**
     * Two distinct opaque colours. Full alpha lets them survive the PNG round trip exactly, so an
     * exact pixel match shows which photo was drawn.
     */
    static final int BOY = 0xFF2040C0, GIRL = 0xFF20A040;

    /**
     * Gives each test its own files for the gallery to return, deleted after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    CoupleTraditionalLayout layout;

    @Before
    public void open() {
        // Static fields outlive a single screen, so they are cleared before each build rather than
        // left as an earlier test set them.
        CoupleTraditionalLayout.isBoyImagePicked = false;
        CoupleTraditionalLayout.isGirlImagePicked = false;
        layout = Robolectric.buildActivity(CoupleTraditionalLayout.class).setup().get();
    }

    // One touch event; xy holds each pointer's x and y.
    static MotionEvent ev(int action, float... xy) {
        // Two values per pointer, so (0,0,10,0) gives two pointers with ids 0 and 1; an odd last
        // value is dropped.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Times, meta state, button state, device, edge flags, source and flags are all zero, and
        // precision is 1. Only action, pointer count, ids and coordinates matter to the handlers.
        return MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    // Plays the gallery with a 160x120 photo of one colour, then draws a closed triangle in
    // FreeCropActivity and crops; returns the crop screen after its result went back.
    FreeCropActivity pickAndCrop(View option, int pickCode, int cropCode, int color) throws Exception {
        option.performClick();
        // The option tap must start the gallery pick for a result with the code given for this
        // photo.
        IntentForResult pick = shadowOf(layout).getNextStartedActivityForResult();
        assertEquals(pickCode, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Bitmap photo = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        File file = tmp.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // receiveResult delivers onActivityResult at once, and the layout is expected to react by
        // starting the crop for a result.
        shadowOf(layout).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        IntentForResult crop = shadowOf(layout).getNextStartedActivityForResult();
        assertEquals(cropCode, crop.requestCode);
        // Built from the crop intent, so the crop screen loads the same picked photo.
        FreeCropActivity cropScreen = Robolectric.buildActivity(FreeCropActivity.class, crop.intent).setup().get();

        // No outline yet: the screen stays open and says so.
        View cropButton = cropScreen.findViewById(R.id.btn_crop);
        // The first tap, before any outline exists, checks the guard that keeps the screen open.
        cropButton.performClick();
        assertEquals("Draw round the part to keep first", ShadowToast.getTextOfLatestToast());
        assertFalse(cropScreen.isFinishing());

        // Triangle (20,10) (100,10) (60,80) in bitmap coordinates, drawn in view coordinates.
        float[] p = {20, 10, 100, 10, 60, 80};
        // The image matrix maps bitmap points to view points, so the touches land on the same
        // bitmap pixels whatever scaling the view applies.
        cropScreen.cropImageView.getImageMatrix().mapPoints(p);
        cropScreen.cropImageView.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, p[0], p[1]));
        cropScreen.cropImageView.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, p[2], p[3]));
        cropScreen.cropImageView.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, p[4], p[5]));
        // Lifting at the starting point closes the triangle.
        cropScreen.cropImageView.dispatchTouchEvent(ev(MotionEvent.ACTION_UP, p[0], p[1]));
        cropButton.performClick();
        // Lets posted crop work finish before the result is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(cropScreen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cropScreen).getResultCode());
        // Passes the crop result back to the layout; without this the layout never receives the
        // cut-out.
        shadowOf(layout).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropScreen).getResultIntent());
        return cropScreen;
    }

    void addBothPhotos() throws Exception {
        pickAndCrop(layout.firstImageLayout, 20, 101, BOY);
        pickAndCrop(layout.secondImageLayout, 200, 102, GIRL);
    }

    static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void boyAndGirlPhotosArePickedAndCutOut() throws Exception {
        addBothPhotos();
        Bitmap boy = shown(layout.manImage);
        // Same object, so the view shows the static bitmap itself and not a copy.
        assertSame(CoupleTraditionalLayout.manBitmap, boy);
        // The cut-out is trimmed to the triangle's bounds: x 20 to 100 gives 80, y 10 to 80 gives
        // 70. Pixel (2,66) is (22,76) in the photo, outside the triangle and so transparent. Pixel
        // (40,20) is (60,30), inside, so it keeps the BOY colour.
        assertEquals(80, boy.getWidth());
        assertEquals(70, boy.getHeight());
        assertEquals(0, Color.alpha(boy.getPixel(2, 66)));
        assertEquals(BOY, boy.getPixel(40, 20));
        assertSame(CoupleTraditionalLayout.womanBitmap, shown(layout.womenImage));
        assertEquals(GIRL, shown(layout.womenImage).getPixel(40, 20));

        // A drag moves the photo, a pinch doubles its size.
        layout.manImage.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, 10, 10));
        // Dragging from (10,10) to (25,5) moves the photo by (15,-5).
        layout.manImage.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, 25, 5));
        assertEquals(15f, layout.manImage.getTranslationX(), 0.01f);
        assertEquals(-5f, layout.manImage.getTranslationY(), 0.01f);
        layout.manImage.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, 0, 0));
        // The pointer index 1 is packed into the action bits. The finger distance is 10 here and
        // 20 after the move, so the scale becomes 2. Pointer 0 stays at (0,0), so the translation
        // from the drag is kept.
        layout.manImage.dispatchTouchEvent(ev(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 0, 10, 0));
        layout.manImage.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, 0, 0, 20, 0));
        assertEquals(2f, layout.manImage.getScaleX(), 0.01f);
        assertEquals(15f, layout.manImage.getTranslationX(), 0.01f);
    }

    @Test
    public void thumbnailSetsSuitAndMovesHighlight() {
        layout.framesLayout.performClick();
        assertEquals(View.VISIBLE, layout.framesScroll.getVisibility());
        assertEquals(View.VISIBLE, layout.sView.getVisibility());
        // Thumbnail 5 sets suit f5, compared pixel by pixel with sameAs. The highlight background
        // ends on button 5, and button 1 has none.
        layout.frameButtons[5].performClick();
        Bitmap f5 = BitmapFactory.decodeResource(layout.getResources(), R.drawable.f5);
        assertTrue(shown(layout.frameImage).sameAs(f5));
        assertNull(layout.frameButtons[1].getBackground());
        assertNotNull(layout.frameButtons[5].getBackground());
    }

    @Test
    public void swatchTintsChosenPhotoOnlyWithPhoto() throws Exception {
        layout.skinToneLayout.performClick();
        assertEquals(View.VISIBLE, layout.skinColourLayout.getVisibility());
        // With no boy photo, the boy target only toasts, and the swatch row stays invisible.
        layout.skinColorBoyLayout.performClick();
        assertEquals("Please Select boy Image...", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, layout.skinColorScroll.getVisibility());

        addBothPhotos();
        layout.skinColorGirlLayout.performClick();
        assertEquals(View.VISIBLE, layout.skinColorScroll.getVisibility());
        layout.colorButtons[3].performClick();
        // Swatch 3 sets a MULTIPLY tint on the chosen girl photo only, leaving the boy untinted.
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#F1C27D"), PorterDuff.Mode.MULTIPLY),
                layout.womenImage.getColorFilter());
        assertNull(layout.manImage.getColorFilter());
    }

    @Test
    public void flipSwapAndTheirNoPhotoBranch() throws Exception {
        // With no photos, the swap only toasts and shows the image choice panel again.
        layout.changeButtonLayout.performClick();
        assertEquals("Please Select Image", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, layout.imageTypeLayout.getVisibility());
        // The toast is cleared and the panel hidden, so the done checks below see a new toast and
        // a panel that done itself made visible.
        ShadowToast.reset();
        layout.imageTypeLayout.setVisibility(View.INVISIBLE);
        layout.doneButton.performClick();
        assertEquals("Please Select Image", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, layout.imageTypeLayout.getVisibility());
        // Without photos, done must not open the editor.
        assertNull(shadowOf(layout).getNextStartedActivity());

        addBothPhotos();
        layout.flipLayout.performClick();
        assertEquals(View.VISIBLE, layout.flipTypeLayout.getVisibility());
        layout.flipBoyLayout.performClick();
        // Each flip adds 180 to the Y rotation rather than toggling it, so two flips give 360.
        assertEquals(180f, layout.manImage.getRotationY(), 0f);
        layout.flipBoyLayout.performClick();
        assertEquals(360f, layout.manImage.getRotationY(), 0f);
        layout.flipGirlLayout.performClick();
        assertEquals(180f, layout.womenImage.getRotationY(), 0f);

        // The swap exchanges the two static bitmaps between the views, and a second swap puts them
        // back.
        layout.changeButtonLayout.performClick();
        assertSame(CoupleTraditionalLayout.manBitmap, shown(layout.womenImage));
        assertSame(CoupleTraditionalLayout.womanBitmap, shown(layout.manImage));
        layout.changeButtonLayout.performClick();
        assertSame(CoupleTraditionalLayout.manBitmap, shown(layout.manImage));
    }

    @Test
    public void eraserPanelTogglesAndOpensEraseScreens() throws Exception {
        layout.eraserLayout.performClick();
        assertEquals(View.VISIBLE, layout.eraserTypeLayout.getVisibility());
        assertEquals(View.VISIBLE, layout.eraserLayout.getVisibility());
        assertEquals("Eraser", layout.headingText.getText().toString());
        layout.eraserLayout.performClick();
        // A second tap on the eraser closes the panel and hides eView entirely (GONE).
        assertEquals(View.INVISIBLE, layout.eraserTypeLayout.getVisibility());
        assertEquals(View.GONE, layout.eView.getVisibility());

        addBothPhotos();
        layout.eraseBoyLayout.performClick();
        // The erase screen starts only after delayed work, so the looper clock moves on 300 ms
        // before the started intent is read.
        shadowOf(layout.getMainLooper()).idleFor(Duration.ofMillis(300));
        IntentForResult boy = shadowOf(layout).getNextStartedActivityForResult();
        assertEquals(GPS_EraseActivity.class.getName(), boy.intent.getComponent().getClassName());
        // Separate request codes, 107 for the boy and 108 for the girl, keep the two erase results
        // apart.
        assertEquals(107, boy.requestCode);
        layout.eraseGirlLayout.performClick();
        shadowOf(layout.getMainLooper()).idleFor(Duration.ofMillis(300));
        IntentForResult girl = shadowOf(layout).getNextStartedActivityForResult();
        assertEquals(GPS_EraseActivity2.class.getName(), girl.intent.getComponent().getClassName());
        assertEquals(108, girl.requestCode);
    }

    @Test
    public void doneCapturesFrameAndOpensEditor() throws Exception {
        addBothPhotos();
        layout.doneButton.performClick();
        // Done captures the frame into this static bitmap before starting the editor.
        Bitmap base = CoupleTraditionalLayout.baseBitmap;
        // Suit f1 covers the whole frame, so nothing is trimmed.
        assertEquals(layout.mainFrame.getWidth(), base.getWidth());
        assertEquals(layout.mainFrame.getHeight(), base.getHeight());
        // The corner pixel matching f1's corner shows that the suit was drawn into the capture.
        assertEquals(BitmapFactory.decodeResource(layout.getResources(), R.drawable.f1).getPixel(0, 0), base.getPixel(0, 0));
        int[] px = new int[base.getWidth() * base.getHeight()];
        base.getPixels(px, 0, base.getWidth(), 0, 0, base.getWidth(), base.getHeight());
        boolean boy = false, girl = false;
        // Scans every pixel for the exact photo colours, so both photos must appear somewhere
        // unblended in the capture.
        for (int c : px) {
            boy |= c == BOY;
            girl |= c == GIRL;
        }
        assertTrue(boy && girl);
        assertEquals(Editor_activity.class.getName(),
                shadowOf(layout).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksAndYesClosesAndClearsFlags() {
        // Both image options are tapped first, so the screen holds pick state for the yes button
        // to clear.
        layout.firstImageLayout.performClick();
        layout.secondImageLayout.performClick();
        layout.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The ad area inside the exit dialog is hidden (GONE).
        assertEquals(View.GONE, dialog.findViewById(R.id.dAdLayout).getVisibility());
        // No only closes the dialog and leaves the screen running.
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(layout.isFinishing());
        layout.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(layout.isFinishing());
        assertFalse(CoupleTraditionalLayout.isBoyImagePicked);
        assertFalse(CoupleTraditionalLayout.isGirlImagePicked);
    }
}
