/*
 * A movable sticker placed in a FrameLayout. It inflates a clipart layout holding an image, a
 * border and delete, rotate and scale buttons, then attaches a drag listener to itself and
 * separate resize, rotate and delete listeners to the buttons. Those listeners keep their gesture
 * state in this view's public fields (start point, size, margins, centre, parent), and each
 * overwrites them on touch-down. Any touch on the view shows the controls until hideControls hides
 * them. While locked is set, dragging, resizing, rotating and deleting change nothing.
 */
package app.ui.handlers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.belvavik.couplephotosuit.R;

public class ClipartView extends FrameLayout {

    public ImageButton deleteButton, rotateButton, scaleButton;
    public FrameLayout.LayoutParams layoutParams;
    public FrameLayout root;
    public FrameLayout parent;
    public LayoutInflater inflater;
    public Context context;
    /**
     * When true, every touch listener consumes the event without moving, resizing or rotating the
     * view, and delete does nothing.
     */
    public boolean locked = false;
    public int startX = 0;
    public int startY = 0;
    public float startRotation;
    public int centerX = 0;
    public int centerY = 0;
    public ImageView clipartImage, borderView;
    public int width, height;
    /**
     * Margins captured at resize touch-down, so each move is measured from the gesture's start
     * rather than accumulated.
     */
    public int startLeftMargin, startTopMargin;

    public ClipartView(final Context context, Bitmap bitmap, int screenWidth, int screenHeight) {
        super(context);

        this.context = context;
        root = this;
        startX = 0;
        startY = 0;
        centerX = 0;
        centerY = 0;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.clipart, this, true);
        deleteButton = findViewById(R.id.del);
        rotateButton = findViewById(R.id.rotate);
        scaleButton = findViewById(R.id.sacle);
        borderView = findViewById(R.id.image);
        // Both dimensions must be below 1080x1920 for the 250-pixel square, so a 1080x1800 screen
        // still gets 350.
        if (screenWidth < 1080 && screenHeight < 1920) {
            layoutParams = new LayoutParams(250, 250);
        } else {
            layoutParams = new LayoutParams(350, 350);
        }
        root.setLayoutParams(layoutParams);

        clipartImage = findViewById(R.id.clipart);
        clipartImage.setImageBitmap(bitmap);
        // The tag holds the colour last applied by setColor, with 0 before any colour is set.
        clipartImage.setTag(0);
        setOnTouchListener(new DragTouchListener());
        scaleButton.setOnTouchListener(new ResizeTouchListener(this));
        rotateButton.setOnTouchListener(new RotateTouchListener(this));
        deleteButton.setOnClickListener(new DeleteClickListener(this));
    }

    public void hideControls() {
        deleteButton.setVisibility(View.INVISIBLE);
        rotateButton.setVisibility(View.INVISIBLE);
        scaleButton.setVisibility(View.INVISIBLE);
        borderView.setVisibility(View.INVISIBLE);
    }

    public void showControls() {
        deleteButton.setVisibility(View.VISIBLE);
        rotateButton.setVisibility(View.VISIBLE);
        scaleButton.setVisibility(View.VISIBLE);
        borderView.setVisibility(View.VISIBLE);
    }

    public void setColor(int color) {
        clipartImage.getDrawable().setColorFilter(null);
        // Each output channel is the average of the three input channels (0.33 each) plus the
        // chosen colour's component, so the clipart becomes grey tinted toward that colour while
        // alpha is kept.
        clipartImage.getDrawable().setColorFilter(new
                ColorMatrixColorFilter(new float[]{
                0.33f, 0.33f, 0.33f, 0, Color.red(color),
                0.33f, 0.33f, 0.33f, 0, Color.green(color),
                0.33f, 0.33f, 0.33f, 0, Color.blue(color),
                0, 0, 0, 1, 0}));
        clipartImage.setTag(color);
        root.performLongClick();
    }

    class DragTouchListener implements OnTouchListener {

        public final GestureDetector gestureDetector = new GestureDetector(context, new DoubleTapIgnorer());

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            showControls();
            if (locked)
                return true;

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    root.invalidate();

                    gestureDetector.onTouchEvent(event);

                    root.bringToFront();
                    root.performClick();
                    // Offset between the finger and the view's margins, so a move keeps the same
                    // grab point under the finger.
                    startX = (int) (event.getRawX() - layoutParams.leftMargin);
                    startY = (int) (event.getRawY() - layoutParams.topMargin);
                    break;
                case MotionEvent.ACTION_MOVE:
                    int x_cord = (int) event.getRawX();
                    int y_cord = (int) event.getRawY();
                    parent = (FrameLayout) getParent();
                    // A move is accepted only while at least a third of the view stays inside the
                    // parent. For example, a 300-wide view may reach leftMargin -199 but not -200,
                    // since -(300*2/3) is -200.
                    if (x_cord - startX > -(root.getWidth() * 2 / 3) && x_cord - startX < (parent.getWidth() - root.getWidth() / 3)) {
                        layoutParams.leftMargin = x_cord - startX;
                    }
                    if (y_cord - startY > -(root.getHeight() * 2 / 3) && y_cord - startY < (parent.getHeight() - root.getHeight() / 3)) {
                        layoutParams.topMargin = y_cord - startY;
                    }
                    // Large negative right and bottom margins stop the FrameLayout from shrinking
                    // the view when it is dragged past the parent's edge.
                    layoutParams.rightMargin = -9999999;
                    layoutParams.bottomMargin = -9999999;
                    root.setLayoutParams(layoutParams);
                    break;
                default:
                    break;
            }
            return true;
        }

        class DoubleTapIgnorer extends GestureDetector.SimpleOnGestureListener {

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return false;
            }
        }
    }
}
