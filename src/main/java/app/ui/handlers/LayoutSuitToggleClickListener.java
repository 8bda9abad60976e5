/*
 * Toggles the suit frames panel. Every other tool panel is hidden first. If the frames were
 * invisible, framesScroll and sView are shown under a "Suit" heading; otherwise both are hidden.
 */
package app.ui.handlers;

import android.view.View;

import com.belvavik.couplephotosuit.activity.CoupleTraditionalLayout;

public class LayoutSuitToggleClickListener implements View.OnClickListener {
    public final CoupleTraditionalLayout layout;

    public LayoutSuitToggleClickListener(CoupleTraditionalLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.hideAllSections();
        layout.flipTypeLayout.setVisibility(View.INVISIBLE);
        layout.imageTypeLayout.setVisibility(View.INVISIBLE);
        layout.eraserTypeLayout.setVisibility(View.INVISIBLE);
        layout.skinColourLayout.setVisibility(View.INVISIBLE);
        layout.skinColorScroll.setVisibility(View.INVISIBLE);
        
        // Only INVISIBLE counts as closed here; a GONE frames panel is treated as open and is set
        // to INVISIBLE.
        if (layout.framesScroll.getVisibility() == View.INVISIBLE) {
            layout.framesScroll.setVisibility(View.VISIBLE);
            layout.headingText.setText("Suit");
            layout.sView.setVisibility(View.VISIBLE);
        } else {
            layout.framesScroll.setVisibility(View.INVISIBLE);
            layout.sView.setVisibility(View.GONE);
        }
    }
}
