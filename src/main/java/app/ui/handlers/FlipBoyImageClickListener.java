/*
 * Mirrors the boy's image on the couple editing screen on each tap. The layout's shared flag
 * records whether the image is currently mirrored; with no image loaded, the tap only shows a
 * short toast.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.Toast;

import com.belvavik.couplephotosuit.activity.CoupleTraditionalLayout;

public class FlipBoyImageClickListener implements View.OnClickListener {
    private final CoupleTraditionalLayout layout;

    @Override
    public void onClick(View v) {
        // A null drawable means no boy image has been chosen yet, so the flag stays as it was.
        if (layout.manImage.getDrawable() == null) {
            Toast.makeText(layout, "Please Select boy Image...", Toast.LENGTH_SHORT).show();
        } else {
            // isBoyUnflipped alternates between mirrored (180°) and normal (360°, same as 0°) about
            // the vertical axis on each tap.
            if (layout.isBoyUnflipped) {
                layout.manImage.setRotationY(180.0f);
                layout.isBoyUnflipped = false;
            } else {
                layout.manImage.setRotationY(360.0f);
                layout.isBoyUnflipped = true;
            }
        }
    }


    public FlipBoyImageClickListener(CoupleTraditionalLayout layout) {
        this.layout = layout;
    }
}
