/*
 * Rotates a ClipartView from its rotate button around the view's centre, in parent coordinates.
 * Touch-down stores the current rotation, the centre taken from the margins plus half the size,
 * and the vector from the centre to the finger with y pointing up. Each move sets the rotation to
 * the start rotation plus the angle swept since touch-down.
 */
package app.ui.handlers;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class RotateTouchListener implements View.OnTouchListener {

    public final ClipartView clipartView;

    public RotateTouchListener(ClipartView clipartView) {
        this.clipartView = clipartView;
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (clipartView.locked)
            return clipartView.locked;

        clipartView.layoutParams = (FrameLayout.LayoutParams) clipartView.root.getLayoutParams();
        clipartView.parent = (FrameLayout) clipartView.getParent();
        int[] location = new int[2];
        clipartView.parent.getLocationOnScreen(location);

        // Raw screen coordinates are shifted by the parent's screen position so they match the
        // margin-based centre.
        int x_cord = (int) event.getRawX() - location[0];
        int y_cord = (int) event.getRawY() - location[1];

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clipartView.root.invalidate();
                clipartView.startRotation = clipartView.root.getRotation();
                clipartView.centerX = clipartView.layoutParams.leftMargin + clipartView.getWidth() / 2;
                clipartView.centerY = clipartView.layoutParams.topMargin + clipartView.getHeight() / 2;
                clipartView.startX = x_cord - clipartView.centerX;
                clipartView.startY = clipartView.centerY - y_cord;
                break;
            case MotionEvent.ACTION_MOVE:
                // Angle between the touch-down vector and the current one around the view's centre
                double angle = (int) (Math.toDegrees(Math.atan2(clipartView.startY, clipartView.startX)) - Math
                        .toDegrees(Math.atan2(clipartView.centerY - y_cord, x_cord - clipartView.centerX)));
                // The start angle minus the current angle, with y measured upward, is positive for
                // a clockwise drag, which matches View rotation. Negative values are wrapped into
                // 0 to 360.
                if (angle < 0) {
                    angle += 360;
                }
                // The sweep is truncated to whole degrees and the sum wrapped at 360, so a start
                // of 350 plus a sweep of 20 gives 10.
                clipartView.root.setRotation((clipartView.startRotation + (int) angle) % 360);
                break;
        }
        return true;
    }
}
