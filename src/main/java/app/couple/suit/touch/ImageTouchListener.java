/*
 * Drags the touched view with one finger through its translation and scales it with a two-finger
 * pinch, keeping the last raw point and the pinch's starting spacing and scale between events.
 * Only ACTION_DOWN clears zooming, so once a pinch starts, one-finger moves do nothing until the
 * next gesture.
 */
package app.couple.suit.touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the touched view with one finger and zooms it with a two-finger pinch.
 */
public class ImageTouchListener implements View.OnTouchListener {

    private float lastX;
    private float lastY;
    private float startSpacing;
    private float startScale;
    private boolean zooming;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates, so the view's own movement does not skew the drag.
                lastX = event.getRawX();
                lastY = event.getRawY();
                zooming = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startSpacing = spacing(event);
                startScale = view.getScaleX();
                // Zero spacing would make the move step divide by zero, so such a pinch stays in
                // drag mode instead.
                zooming = startSpacing > 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (zooming && event.getPointerCount() > 1) {
                    // The scale is taken from the gesture's start, not the last move, so it cannot
                    // drift: starting at 1 with fingers 200px apart, spreading to 300px gives 1 *
                    // 300 / 200 = 1.5.
                    float scale = startScale * spacing(event) / startSpacing;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                } else if (!zooming) {
                    // Each move adds only the change since the previous event, then moves the
                    // reference point up to the current one.
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
        }
        // Returning true for every event keeps the MOVE and POINTER_DOWN events coming to this
        // listener.
        return true;
    }

    /** Distance between the first two fingers. */
    private float spacing(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
