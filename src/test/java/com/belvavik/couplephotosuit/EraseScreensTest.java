/*
 * Drives the two erase screens under Robolectric with native graphics, opening each from a real
 * CoupleTraditionalLayout so its request code and result path are exercised. open() puts the photo
 * in the suit's static bitmap and image view, taps the matching erase layout and builds the
 * started activity. suit and started are kept so a result can be delivered back with
 * receiveResult. The helpers touch the EraseEditor in bitmap coordinates and read alpha, where 0
 * means erased and 255 intact.
 */
package com.belvavik.couplephotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import app.ui.erase.EraseEditor;
import app.ui.erase.EraseModes;
import com.belvavik.couplephotosuit.activity.CoupleTraditionalLayout;
import com.belvavik.couplephotosuit.activity.GPS_EraseActivity;
import com.belvavik.couplephotosuit.activity.GPS_EraseActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraseScreensTest {
    /**
     * A and B differ by 30 in each color channel, 128 against 158, while C is far from both, so a
     * low magic threshold takes A alone and 40 takes B too.
     */
    private static final int A = 0xFF808080, B = 0xFF9E9E9E, C = Color.RED;

    private CoupleTraditionalLayout suit;
    private ShadowActivity.IntentForResult started;

    /** Opens an erase screen from the suit screen as a person does, with photo as boy or girl. */
    private <T extends Activity> T open(Class<T> screen, Bitmap photo) {
        boolean boy = screen == GPS_EraseActivity.class;
        suit = Robolectric.buildActivity(CoupleTraditionalLayout.class).setup().get();
        if (boy) {
            CoupleTraditionalLayout.manBitmap = photo;
            suit.manImage.setImageBitmap(photo);
            suit.eraseBoyLayout.performClick();
        } else {
            CoupleTraditionalLayout.womanBitmap = photo;
            suit.womenImage.setImageBitmap(photo);
            suit.eraseGirlLayout.performClick();
        }
        idle(300);
        started = shadowOf(suit).getNextStartedActivityForResult();
        // The suit screen is expected to start the boy screen with request code 107 and the girl
        // screen with 108.
        assertEquals(boy ? 107 : 108, started.requestCode);
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        T erase = Robolectric.buildActivity(screen, started.intent).setup().get();
        idle(100);
        return erase;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static EraseEditor editor(Activity erase) {
        // The two screens hold their editor in differently named fields.
        return erase instanceof GPS_EraseActivity ? ((GPS_EraseActivity) erase).eraseView
                : ((GPS_EraseActivity2) erase).eraseEditor;
    }

    private static Bitmap solid(int color) {
        Bitmap b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    // Three upright stripes: A, B (30 lighter per channel) and C.
    private static Bitmap stripes() {
        Bitmap b = Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 90; x++) {
            for (int y = 0; y < 60; y++) {
                b.setPixel(x, y, x < 30 ? A : x < 60 ? B : C);
            }
        }
        return b;
    }

    /** Touches the editor at bitmap pixel (x, y); the bitmap is centred in the view. */
    private static void touch(EraseEditor v, int action, int x, int y) {
        // With a 300 px wide view and a 90 px bitmap, left is 105, so bitmap x 10 is sent as 115.
        int left = (v.getWidth() - v.getBitmap().getWidth()) / 2;
        int top = (v.getHeight() - v.getBitmap().getHeight()) / 2;
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x + left, y + top, 0));
    }

    private static void stroke(EraseEditor v, int x1, int y1, int x2, int y2) {
        touch(v, MotionEvent.ACTION_DOWN, x1, y1);
        // There is a single move from start to end, so equal ends make the stroke one dab at that
        // point.
        touch(v, MotionEvent.ACTION_MOVE, x2, y2);
        touch(v, MotionEvent.ACTION_UP, x2, y2);
    }

    private static int alpha(EraseEditor v, int x, int y) {
        return Color.alpha(v.getBitmap().getPixel(x, y));
    }

    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void strokeErasesAndSaveReturnsToSuit() {
        // The save tasks run at once, their results on the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        for (Class<? extends Activity> screen : new Class[] {GPS_EraseActivity.class, GPS_EraseActivity2.class}) {
            Activity erase = open(screen, solid(C));
            EraseEditor v = editor(erase);
            int w = v.getBitmap().getWidth(), h = v.getBitmap().getHeight();
            assertEquals(C, v.getBitmap().getPixel(w / 2, h / 2));
            // The stroke runs along the middle row from a quarter to three quarters of the width;
            // the centre must clear while points a quarter height above and left of the start
            // stay.
            stroke(v, w / 4, h / 2, w * 3 / 4, h / 2);
            assertEquals(0, alpha(v, w / 2, h / 2));
            assertEquals(C, v.getBitmap().getPixel(w / 2, h / 4));
            assertEquals(C, v.getBitmap().getPixel(w / 8, h / 2));
            erase.findViewById(R.id.erase_save).performClick();
            // idle(0) runs results already posted to the main looper without moving its clock.
            idle(0);
            assertTrue(erase.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(erase).getResultCode());
            shadowOf(suit).receiveResult(started.intent, Activity.RESULT_OK, null);
            boolean boy = screen == GPS_EraseActivity.class;
            Bitmap result = shown(boy ? suit.manImage : suit.womenImage);
            // The suit shows the very bitmap it keeps in its static field, now with the erased
            // pixels.
            assertSame(boy ? CoupleTraditionalLayout.manBitmap : CoupleTraditionalLayout.womanBitmap, result);
            assertEquals(0, Color.alpha(result.getPixel(w / 2, h / 2)));
            assertEquals(C, result.getPixel(w / 2, h / 4));
        }
        // Cancel keeps the suit's image.
        Bitmap photo = solid(Color.BLUE);
        GPS_EraseActivity erase = open(GPS_EraseActivity.class, photo);
        stroke(erase.eraseView, 10, 10, 50, 10);
        erase.findViewById(R.id.erase_cancel).performClick();
        assertTrue(erase.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(erase).getResultCode());
        shadowOf(suit).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        // Cancel leaves both the static and the shown bitmap as the original object.
        assertSame(photo, CoupleTraditionalLayout.manBitmap);
        assertSame(photo, shown(suit.manImage));
        // A crop folder without profile.png closes the screen as a cancel.
        Intent crop = new Intent(started.intent).putExtra("cropfile", suit.getCacheDir().getPath());
        GPS_EraseActivity empty = Robolectric.buildActivity(GPS_EraseActivity.class, crop).setup().get();
        idle(100);
        assertTrue(empty.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(empty).getResultCode());
    }

    @Test
    public void repairUndoAndRedoWithButtons() {
        GPS_EraseActivity2 erase = open(GPS_EraseActivity2.class, solid(C));
        EraseEditor v = erase.eraseEditor;
        int w = v.getBitmap().getWidth(), y = v.getBitmap().getHeight() / 2;
        // With nothing to undo or redo, both buttons are disabled and dimmed to alpha 0.3.
        assertFalse(erase.undoButton.isEnabled());
        assertEquals(0.3f, erase.undoButton.getAlpha(), 0);
        assertFalse(erase.redoButton.isEnabled());
        stroke(v, w / 4, y, w * 3 / 4, y);
        assertTrue(erase.undoButton.isEnabled());
        assertEquals(1f, erase.undoButton.getAlpha(), 0);
        erase.findViewById(R.id.tool_repair).performClick();
        assertEquals(EraseModes.REPAIR, v.getMode());
        // Repair over the left half of the erased span puts back 3w/8 while 5w/8 stays clear.
        stroke(v, w / 4, y, w / 2, y);
        assertEquals(C, v.getBitmap().getPixel(w * 3 / 8, y));
        assertEquals(0, alpha(v, w * 5 / 8, y));
        erase.undoButton.performClick();
        assertEquals(0, alpha(v, w * 3 / 8, y));
        assertTrue(erase.redoButton.isEnabled());
        erase.redoButton.performClick();
        assertEquals(C, v.getBitmap().getPixel(w * 3 / 8, y));
        // After the latest step is redone nothing is left to redo, so redo is disabled again.
        assertFalse(erase.redoButton.isEnabled());
        assertEquals(0.3f, erase.redoButton.getAlpha(), 0);
        erase.undoButton.performClick();
        // The first undo removes the repair and the second the erase, so 5w/8 is whole and no undo
        // remains.
        erase.undoButton.performClick();
        assertEquals(C, v.getBitmap().getPixel(w * 5 / 8, y));
        assertFalse(erase.undoButton.isEnabled());
        // The redo arrow redoes too.
        erase.findViewById(R.id.erase_redo_step).performClick();
        assertEquals(0, alpha(v, w * 5 / 8, y));
    }

    @Test
    public void magicClearsAreaAndMagicRepairPutsItBack() {
        GPS_EraseActivity erase = open(GPS_EraseActivity.class, stripes());
        EraseEditor v = erase.eraseView;
        int w = v.getBitmap().getWidth(), y = v.getBitmap().getHeight() / 2;
        erase.findViewById(R.id.tool_magic).performClick();
        assertEquals(EraseModes.MAGIC, v.getMode());
        assertEquals(View.VISIBLE, erase.magicLayout.getVisibility());
        assertEquals(View.GONE, erase.brushSizeLayout.getVisibility());
        // A tap is a down and up at one point, and w/6 lies in the A stripe.
        touch(v, MotionEvent.ACTION_DOWN, w / 6, y);
        touch(v, MotionEvent.ACTION_UP, w / 6, y);
        // Row 0 clears too: the whole connected A stripe is taken, not only the touched row.
        assertEquals(0, alpha(v, w / 6, 0));
        assertEquals(B, v.getBitmap().getPixel(w / 2, y));
        // A higher threshold re-applies the tap and takes B as well.
        ((SeekBar) erase.findViewById(R.id.seek_threshold)).setProgress(40);
        assertEquals(0, alpha(v, w / 2, y));
        assertEquals(C, v.getBitmap().getPixel(w * 5 / 6, y));
        erase.findViewById(R.id.tool_magic_repair).performClick();
        assertEquals(EraseModes.MAGIC_REPAIR, v.getMode());
        touch(v, MotionEvent.ACTION_DOWN, w / 6, y);
        touch(v, MotionEvent.ACTION_UP, w / 6, y);
        // Magic repair at the same point, still at threshold 40, brings back both A and B.
        assertEquals(A, v.getBitmap().getPixel(w / 6, y));
        assertEquals(B, v.getBitmap().getPixel(w / 2, y));
    }

    @Test
    public void seekBarsSetNextStrokeAndTap() {
        GPS_EraseActivity2 erase = open(GPS_EraseActivity2.class, stripes());
        EraseEditor v = erase.eraseEditor;
        int w = v.getBitmap().getWidth(), h = v.getBitmap().getHeight(), x = w * 5 / 6;
        // Brush size 60 reaches 20 px from the touch, which 20 would not.
        ((SeekBar) erase.findViewById(R.id.seek_size)).setProgress(60);
        assertEquals("15", erase.circleSpaceText.getText().toString());
        // A dab at 5w/6, inside the C stripe, a quarter height down.
        stroke(v, x, h / 4, x, h / 4);
        assertEquals(0, alpha(v, x + 20, h / 4));
        assertEquals(255, alpha(v, x + 40, h / 4));
        // Offset 50 works 50 px above the finger.
        ((SeekBar) erase.findViewById(R.id.seek_offset)).setProgress(50);
        assertEquals("25", erase.offsetText.getText().toString());
        stroke(v, x, h - 5, x, h - 5);
        // The finger sits 5 px above the bottom edge, so only the shifted point at h minus 55 is
        // cleared.
        assertEquals(0, alpha(v, x, h - 55));
        assertEquals(255, alpha(v, x, h - 5));
        // Threshold 40 makes the next magic tap take B with A.
        ((SeekBar) erase.findViewById(R.id.seek_threshold)).setProgress(40);
        assertEquals("40", erase.thresholdText.getText().toString());
        erase.findViewById(R.id.tool_magic).performClick();
        touch(v, MotionEvent.ACTION_DOWN, w / 6, h / 2);
        touch(v, MotionEvent.ACTION_UP, w / 6, h / 2);
        assertEquals(0, alpha(v, w / 2, h / 2));
        // C at 5w/6 is outside threshold 40 and stays.
        assertEquals(255, alpha(v, x, h / 2));
    }
}
