/*
 * ImageView that records one freehand outline per touch in view coordinates and draws it over the
 * image as a 3dp line. Each ACTION_DOWN wipes the previous outline, moves append straight
 * segments, and on lift the path is closed only when it has enough points and ends near its start.
 * FreeCropActivity reads outline and closed to cut the bitmap.
 */
package com.belvavik.couplephotosuit.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows the picked image and records the outline the person draws round the part to keep.
 */
public class CropImageView extends ImageView {

    /** The outline in view coordinates. */
    public Path outline = new Path();
    /** True once the finger lifted near where the outline began. */
    public boolean closed;

    private float startX;
    private float startY;
    private int pointCount;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor("#00E5FF"));
        // The 3dp width becomes pixels through density: 9px at density 3.
        linePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each new touch starts a new outline.
                clear();
                outline.moveTo(x, y);
                startX = x;
                startY = y;
                // pointCount counts the moveTo and every later lineTo.
                pointCount = 1;
                break;
            case MotionEvent.ACTION_MOVE:
                outline.lineTo(x, y);
                pointCount++;
                break;
            case MotionEvent.ACTION_UP:
                outline.lineTo(x, y);
                pointCount++;
                // Closed when the finger ends within 24dp of the start, after at least 3 points.
                float near = 24 * getResources().getDisplayMetrics().density;
                // At density 2 the tolerance is 48px: a lift 30px from the start after 10 points
                // closes, one 60px away does not, and a tap (down then up, 2 points) never closes.
                closed = pointCount >= 3 && Math.hypot(x - startX, y - startY) <= near;
                if (closed) {
                    // close joins the end back to the start, so the drawn line shows the full
                    // loop.
                    outline.close();
                }
                break;
        }
        invalidate();
        return true;
    }

    /** Forgets the outline. */
    public void clear() {
        outline.reset();
        closed = false;
        pointCount = 0;
        // Also runs on every ACTION_DOWN; invalidate removes the old line from the screen.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after super.onDraw so the line sits on top of the image.
        canvas.drawPath(outline, linePaint);
    }
}
