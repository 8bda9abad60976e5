/*
 * Toggles the eraser panel in CoupleTraditionalLayout. Each click first hides the other tool
 * panels and scrollers, then either shows the eraser panel with its heading and eView or hides
 * both.
 */
package app.ui.handlers;

import android.view.View;

import com.belvavik.couplephotosuit.activity.CoupleTraditionalLayout;

public class EraserToggleListener implements View.OnClickListener {

    private final CoupleTraditionalLayout layout;

    public EraserToggleListener(CoupleTraditionalLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // Other panels are hidden on both branches, so only the eraser panel can be visible after
        // a click.
        layout.hideAllSections();
        layout.flipTypeLayout.setVisibility(View.INVISIBLE);
        layout.framesScroll.setVisibility(View.INVISIBLE);
        layout.skinColourLayout.setVisibility(View.INVISIBLE);
        layout.imageTypeLayout.setVisibility(View.INVISIBLE);
        layout.skinColorScroll.setVisibility(View.INVISIBLE);
        // The check is for INVISIBLE only, so if eraserTypeLayout starts as GONE the first click
        // hides it and the second shows it.
        if (layout.eraserTypeLayout.getVisibility() == View.INVISIBLE) {
            layout.eraserTypeLayout.setVisibility(View.VISIBLE);
            layout.headingText.setText("Eraser");
            layout.eView.setVisibility(View.VISIBLE);
        } else {
            layout.eraserTypeLayout.setVisibility(View.INVISIBLE);
            // eView is made GONE rather than INVISIBLE, so it also gives up its layout space.
            layout.eView.setVisibility(View.GONE);
        }
    }
}
