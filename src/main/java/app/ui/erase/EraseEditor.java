/*
 * Edits a mutable ARGB_8888 copy of the source: a brush clears pixels or paints the source back, a
 * magic tap flood-fills near colours, and zoom mode only changes the matrix that places the bitmap
 * on screen. Touch points go through that matrix's inverse to become bitmap pixels. Each stroke or
 * tap first pushes a full pixel snapshot onto undoStack and clears redoStack, and strokes and
 * fills then rebuild their result from that snapshot, not from the current pixels. onEdit runs
 * whenever a finger lifts outside zoom mode.
 */
package app.ui.erase;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayDeque;

/**
 * Erase view: shows the bitmap centred and edits its pixels by brush, magic tap and zoom.
 */
public class EraseEditor extends View {
    public static final int initialMode = EraseModes.DEFAULT_MODE;

    private final Bitmap original;
    /**
     * Row-major pixels of the untouched source, width per row; magic repair reads them, while
     * brush repair draws from original.
     */
    private final int[] originalPixels;
    private final Bitmap bitmap;
    private final Canvas canvas;
    private final int width, height;
    /**
     * Bitmap-to-view transform: it starts by centring the bitmap and only zoom changes it. inverse
     * is rebuilt from it on each non-zoom touch.
     */
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private final Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    // Pixel snapshots, one per stroke or tap.
    private final ArrayDeque<int[]> undoStack = new ArrayDeque<>();
    private final ArrayDeque<int[]> redoStack = new ArrayDeque<>();

    private int mode = initialMode;
    /**
     * circleSpace is the brush diameter in view pixels, eraseOffset the lift above the finger,
     * eraseSmooth the blur radius (0 gives hard edges), and magicThreshold the largest per-channel
     * difference still counted as near.
     */
    private int circleSpace = 20, eraseOffset, eraseSmooth, magicThreshold = 20;
    // The last magic tap in bitmap pixels (-1 when none) and the pixels before it.
    private int tapX = -1, tapY;
    private int[] magicBase;
    private boolean touching;
    /**
     * touchX and touchY hold the brush point in view coordinates for the pointer circle; lastX,
     * lastY, lastDist and lastCount carry the previous zoom event.
     */
    private float touchX, touchY, lastX, lastY, lastDist;
    private int lastCount;

    // Runs after each stroke or tap, so the screen can update its undo and redo buttons.
    public Runnable onEdit;

    /**
     * width and height must fit within the source, since getPixels copies a width by height block
     * from it; the view size only sets the centring offset.
     */
    public EraseEditor(Context context, Bitmap source, int width, int height, int viewWidth, int viewHeight) {
        super(context);
        this.width = width;
        this.height = height;
        original = source;
        originalPixels = new int[width * height];
        source.getPixels(originalPixels, 0, width, 0, 0, width, height);
        bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(bitmap);
        // Integer division centres the bitmap: a 400-wide bitmap in a 1080-wide view starts at x =
        // (1080 - 400) / 2 = 340.
        matrix.setTranslate((viewWidth - width) / 2, (viewHeight - height) / 2);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        pointerPaint.setStyle(Paint.Style.STROKE);
        pointerPaint.setColor(Color.RED);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        // Switching mode forgets the last magic tap, so applyMagic and applyMagicRepair do nothing
        // until a new tap.
        this.mode = mode;
        tapX = -1;
    }

    public void setCircleSpace(int circleSpace) {
        this.circleSpace = circleSpace;
    }

    public void setEraseOffset(int eraseOffset) {
        this.eraseOffset = eraseOffset;
    }

    public void setEraseSmooth(int eraseSmooth) {
        this.eraseSmooth = eraseSmooth;
    }

    public void setMagicThreshold(int magicThreshold) {
        this.magicThreshold = magicThreshold;
    }

    // Clears the area connected to the last tap whose colour is near the tapped one.
    public void applyMagic() {
        if (tapX >= 0) {
            // The fill starts again from magicBase, the pixels before the tap, so applying again
            // after a threshold change replaces the last fill instead of adding to it.
            magicFill(magicBase, false);
        }
    }

    // Puts back the original's area connected to the last tap whose colour is near the tapped one.
    public void applyMagicRepair() {
        if (tapX >= 0) {
            // Colours are compared in originalPixels, so the area is found in the source image
            // rather than in what has been erased; the result still starts from magicBase.
            magicFill(originalPixels, true);
        }
    }

    public void redraw() {
        invalidate();
    }

    public boolean canUndo() {
        return !undoStack.isEmpty();
    }

    public boolean canRedo() {
        return !redoStack.isEmpty();
    }

    public void undo() {
        if (canUndo()) {
            // Current pixels go to redo before the snapshot is restored, so redo returns here;
            // onEdit does not run, so callers refresh their own buttons.
            redoStack.push(pixels());
            setPixels(undoStack.pop());
        }
    }

    public void redo() {
        if (canRedo()) {
            undoStack.push(pixels());
            setPixels(redoStack.pop());
        }
    }

    @Override
    protected void onDraw(Canvas c) {
        c.drawBitmap(bitmap, matrix, null);
        // Mode 0 is erase; the circle is drawn at the lifted brush point only while a brush finger
        // is down.
        if (touching && (mode == 0 || mode == EraseModes.REPAIR)) {
            c.drawCircle(touchX, touchY, circleSpace / 2f, pointerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Zoom takes no snapshot and changes no pixels.
        if (mode == EraseModes.ZOOM) {
            zoom(event, action);
            return true;
        }
        boolean brush = mode == 0 || mode == EraseModes.REPAIR;
        // The brush works the offset above the finger, so the finger does not hide it.
        touchX = event.getX();
        touchY = event.getY() - (brush ? eraseOffset : 0);
        float[] p = {touchX, touchY};
        // The inverse is rebuilt on every event because zoom may have changed the matrix; p then
        // holds the point in bitmap pixels.
        matrix.invert(inverse);
        inverse.mapPoints(p);
        if (action == MotionEvent.ACTION_DOWN) {
            if (brush) {
                // edit runs before the first dab so the snapshot drawStroke restores from is the
                // state before this stroke.
                edit();
                touching = true;
                path.reset();
                path.moveTo(p[0], p[1]);
                // A lineTo to the same point gives a zero-length segment, which the round cap
                // draws as a dot for a plain tap.
                path.lineTo(p[0], p[1]);
                drawStroke();
            } else if (p[0] >= 0 && p[1] >= 0 && p[0] < width && p[1] < height) {
                edit();
                // The tap is stored after edit, which clears it.
                tapX = (int) p[0];
                tapY = (int) p[1];
                // magicBase is the snapshot edit just pushed, the pixels from before this tap.
                magicBase = undoStack.peek();
                if (mode == EraseModes.MAGIC) {
                    applyMagic();
                } else {
                    applyMagicRepair();
                }
            }
        } else if (action == MotionEvent.ACTION_MOVE && touching) {
            path.lineTo(p[0], p[1]);
            drawStroke();
        } else if (action == MotionEvent.ACTION_UP) {
            // onEdit runs on every lift outside zoom mode, even after a tap outside the bitmap
            // that changed nothing.
            touching = false;
            if (onEdit != null) {
                onEdit.run();
            }
        }
        invalidate();
        return true;
    }

    // Starts a stroke or tap: saves the pixels for undo and drops the redo steps.
    private void edit() {
        undoStack.push(pixels());
        redoStack.clear();
        // A brush stroke leaves this at -1, so applyMagic after a stroke does nothing.
        tapX = -1;
    }

    // Redraws the whole stroke over the pixels from before it, so soft edges do not build up.
    private void drawStroke() {
        setPixels(undoStack.peek());
        // mapRadius turns the view-pixel diameter into bitmap pixels, so the stroke matches the
        // on-screen circle at any zoom: at 2x zoom a 20px circle gives a 10px stroke.
        brushPaint.setStrokeWidth(inverse.mapRadius(circleSpace));
        // The blur is built afresh on each move from the current eraseSmooth.
        brushPaint.setMaskFilter(eraseSmooth > 0 ? new BlurMaskFilter(eraseSmooth, BlurMaskFilter.Blur.NORMAL) : null);
        if (mode == 0) {
            brushPaint.setShader(null);
            // CLEAR makes every covered pixel fully transparent.
            brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            // The shader paints the source at bitmap coordinates, and SRC replaces pixels
            // including alpha, so erased areas regain the source's alpha.
            brushPaint.setShader(new BitmapShader(original, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        }
        canvas.drawPath(path, brushPaint);
    }

    // Fills from the tap over `area`, comparing each colour with the tapped one: clears it, or
    // puts back the original's pixels.
    private void magicFill(int[] area, boolean repair) {
        int[] result = magicBase.clone();
        int seed = tapY * width + tapX;
        // The seed colour comes from area, and each neighbour is compared with it, not with its
        // neighbour, so the fill cannot creep along a gradient; the seed itself is always filled.
        int color = area[seed];
        boolean[] seen = new boolean[result.length];
        // Iterative fill with an explicit stack; seen marks each pixel before it is pushed, so no
        // pixel is pushed twice and the stack never outgrows the pixel count.
        int[] stack = new int[result.length];
        int stackSize = 0;
        stack[stackSize++] = seed;
        seen[seed] = true;
        while (stackSize > 0) {
            int i = stack[--stackSize];
            // A filled pixel becomes 0, transparent black, or the original's pixel at that index.
            result[i] = repair ? originalPixels[i] : 0;
            int x = i % width, y = i / width;
            // Four neighbours only; -1 marks a side past the edge, so a pixel at x = 0 gets no
            // left neighbour instead of wrapping to the previous row's end.
            int[] next = {x > 0 ? i - 1 : -1, x < width - 1 ? i + 1 : -1, y > 0 ? i - width : -1, y < height - 1 ? i + width : -1};
            for (int j : next) {
                if (j >= 0 && !seen[j] && near(area[j], color)) {
                    seen[j] = true;
                    stack[stackSize++] = j;
                }
            }
        }
        setPixels(result);
    }

    private boolean near(int a, int b) {
        // Checks the blue, green, red and alpha bytes one by one; each must be within
        // magicThreshold. With threshold 20, 0xFF808080 and 0xFF948080 differ by 20 in red and
        // match, while 0xFF958080 differs by 21 and does not.
        for (int shift = 0; shift < 32; shift += 8) {
            if (Math.abs((a >>> shift & 0xff) - (b >>> shift & 0xff)) > magicThreshold) {
                return false;
            }
        }
        return true;
    }

    // One finger pans, two pinch-zoom about their midpoint.
    private void zoom(MotionEvent event, int action) {
        // With one finger the point is that finger and dist stays 0, so only panning happens.
        float x = event.getX(), y = event.getY(), dist = 0;
        if (event.getPointerCount() > 1) {
            x = (x + event.getX(1)) / 2;
            y = (y + event.getY(1)) / 2;
            dist = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
        }
        // A move right after a finger came or went only takes the new start.
        if (action == MotionEvent.ACTION_MOVE && event.getPointerCount() == lastCount) {
            matrix.postTranslate(x - lastX, y - lastY);
            if (dist > 0 && lastDist > 0) {
                // Scaling about the fingers' midpoint keeps the content under them in place:
                // fingers spreading from 200 to 250px apart multiply the scale by 1.25.
                matrix.postScale(dist / lastDist, dist / lastDist, x, y);
            }
            invalidate();
        }
        lastX = x;
        lastY = y;
        lastDist = dist;
        // The stored count lets the next move tell a changed set of fingers from a continued
        // gesture.
        lastCount = event.getPointerCount();
    }

    private int[] pixels() {
        // Always a new array, so each undo or redo entry holds width * height ints.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return pixels;
    }

    private void setPixels(int[] pixels) {
        // The array must hold at least width * height entries.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }
}
