/*
 * Handles a tap on the boy selector: with no boy image loaded it shows a toast; otherwise it sets
 * selectedColorIndex to 1, hides the skin colour layout and toggles the skin colour scroll.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.Toast;

import com.belvavik.couplephotosuit.activity.CoupleTraditionalLayout;

public class BoySelectClickListener implements View.OnClickListener {

    public final CoupleTraditionalLayout layout;

    public BoySelectClickListener(CoupleTraditionalLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        if (layout.manImage.getDrawable() == null) {
            Toast.makeText(layout, "Please Select boy Image...", Toast.LENGTH_SHORT).show();
        } else {
            layout.selectedColorIndex = 1;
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
