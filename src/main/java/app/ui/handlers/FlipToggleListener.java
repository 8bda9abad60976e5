/*
 * Toggles the flip panel on the couple editing screen. Each tap first hides the other option
 * panels, then opens the flip-type panel with its heading and marker view if it was closed, or
 * closes both otherwise.
 */
package app.ui.handlers;

import android.view.View;

import com.belvavik.couplephotosuit.activity.CoupleTraditionalLayout;

public class FlipToggleListener implements View.OnClickListener {
    private final CoupleTraditionalLayout layout;

    @Override
    public void onClick(View v) {
        layout.hideAllSections();
        layout.framesScroll.setVisibility(View.INVISIBLE);
        layout.skinColorScroll.setVisibility(View.INVISIBLE);
        layout.skinColourLayout.setVisibility(View.INVISIBLE);
        layout.imageTypeLayout.setVisibility(View.INVISIBLE);
        layout.eraserTypeLayout.setVisibility(View.INVISIBLE);
        // Only INVISIBLE counts as closed. A panel left GONE takes the else branch and ends up
        // INVISIBLE.
        if (layout.flipTypeLayout.getVisibility() == View.INVISIBLE) {
            layout.flipTypeLayout.setVisibility(View.VISIBLE);
            layout.headingText.setText("Flip");
            layout.fView.setVisibility(View.VISIBLE);
        } else {
            layout.flipTypeLayout.setVisibility(View.INVISIBLE);
            layout.fView.setVisibility(View.GONE);
        }
    }

    public FlipToggleListener(CoupleTraditionalLayout layout) {
        this.layout = layout;
    }
}
