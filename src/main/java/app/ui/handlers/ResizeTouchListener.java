/*
 * Resizes a ClipartView from its scale button. Touch-down records the finger position, the view's
 * size and its margins. Each move turns the finger's displacement into added width and height,
 * measured along the view's own rotated axes. The view grows equally on both sides, so the margins
 * move back by the added amount. A move applies only when the new size fits in the parent, and
 * each dimension changes only while it stays above 150 pixels.
 */
package app.ui.handlers;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class ResizeTouchListener implements View.OnTouchListener {

    public final ClipartView clipartView;

    public ResizeTouchListener(ClipartView clipartView) {
        this.clipartView = clipartView;
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // A locked clipart still consumes the touch, because locked is true here.
        if (clipartView.locked)
            return clipartView.locked;

        int x_cord = (int) event.getRawX();
        int y_cord = (int) event.getRawY();

        clipartView.layoutParams = (FrameLayout.LayoutParams) clipartView.root.getLayoutParams();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clipartView.root.invalidate();
                clipartView.startX = x_cord;
                clipartView.startY = y_cord;

                clipartView.width = clipartView.root.getWidth();
                clipartView.height = clipartView.root.getHeight();

                int[] location = new int[2];
                clipartView.root.getLocationOnScreen(location);
                clipartView.startLeftMargin = clipartView.layoutParams.leftMargin;
                clipartView.startTopMargin = clipartView.layoutParams.topMargin;

                break;
            case MotionEvent.ACTION_MOVE:
                float angle = (float) Math.toDegrees(Math.atan2(y_cord - clipartView.startY, x_cord
                        - clipartView.startX));
                // atan2 gives -180 to 180 degrees; adding 360 maps the result into 0 to 360.
                if (angle < 0) {
                    angle += 360.0f;
                }
                double distance = Math.sqrt((x_cord - clipartView.startX)
                        * (x_cord - clipartView.startX) + (y_cord - clipartView.startY)
                        * (y_cord - clipartView.startY));

                // Subtracting the view's rotation projects the drag onto the rotated axes.
                // Dragging 100 px right on a view rotated 90 degrees gives addedWidth about 0 and
                // addedHeight -100.
                int addedWidth = (int) (distance * Math.cos(Math
                        .toRadians(angle - clipartView.root.getRotation())));
                int addedHeight = (int) (distance * Math.sin(Math
                        .toRadians(angle - clipartView.root.getRotation())));
                // The view grows on both sides, so the margins shift by the added amount
                int newWidth = clipartView.width + (addedWidth * 2);
                int newHeight = clipartView.height + (addedHeight * 2);
                clipartView.parent = (FrameLayout) clipartView.getParent();
                // If either new dimension exceeds the parent, the whole move is ignored, including
                // the change to the other dimension.
                if (newWidth <= clipartView.parent.getWidth() && newHeight <= clipartView.parent.getHeight()) {
                    // A dimension that would reach 150 or less keeps its previous size and margin.
                    if (newWidth > 150) {
                        clipartView.layoutParams.width = newWidth;
                        clipartView.layoutParams.leftMargin = clipartView.startLeftMargin - addedWidth;
                    }
                    if (newHeight > 150) {
                        clipartView.layoutParams.height = newHeight;
                        clipartView.layoutParams.topMargin = clipartView.startTopMargin - addedHeight;
                    }
                    clipartView.root.setLayoutParams(clipartView.layoutParams);
                    clipartView.root.performLongClick();
                }
                break;
        }
        return true;
    }
}
