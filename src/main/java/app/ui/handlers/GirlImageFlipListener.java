package app.ui.handlers;

import android.view.View;
import android.widget.Toast;

import com.belvavik.couplephotosuit.activity.CoupleTraditionalLayout;

/**
 * Mirrors the girl image on each click. isGirlUnflipped true means it is currently unmirrored, so
 * the next click flips it to 180.
 */
public class GirlImageFlipListener implements View.OnClickListener {

    private final CoupleTraditionalLayout layout;

    public GirlImageFlipListener(CoupleTraditionalLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // Without a girl image there is nothing to flip, so only a toast is shown.
        if (layout.womenImage.getDrawable() == null) {
            Toast.makeText(layout, "Please Select Girl Image...", Toast.LENGTH_SHORT).show();
        } else if (layout.isGirlUnflipped) {
            layout.womenImage.setRotationY(180);
            layout.isGirlUnflipped = false;
        } else {
            // 360 degrees draws the same as 0, so this undoes the mirror.
            layout.womenImage.setRotationY(360);
            layout.isGirlUnflipped = true;
        }
    }
}
