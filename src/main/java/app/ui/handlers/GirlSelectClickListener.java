/*
 * Handles a tap on the girl selector: with no girl image loaded it shows a toast; otherwise it
 * sets selectedColorIndex to 2, hides the skin colour layout and toggles the skin colour scroll.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.Toast;

import com.belvavik.couplephotosuit.activity.CoupleTraditionalLayout;

public class GirlSelectClickListener implements View.OnClickListener {

    public final CoupleTraditionalLayout layout;

    public GirlSelectClickListener(CoupleTraditionalLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        if (layout.womenImage.getDrawable() == null) {
            Toast.makeText(layout, "Please Select Girl Image...", Toast.LENGTH_SHORT).show();
        } else {
            layout.selectedColorIndex = 2;
            layout.skinColourLayout.setVisibility(View.INVISIBLE);
            // Only INVISIBLE counts as hidden, so a scroll that is GONE is set to INVISIBLE rather
            // than shown.
            if (layout.skinColorScroll.getVisibility() == View.INVISIBLE) {
                layout.skinColorScroll.setVisibility(View.VISIBLE);
            } else {
                layout.skinColorScroll.setVisibility(View.INVISIBLE);
            }
        }
    }
}
