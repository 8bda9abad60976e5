/*
 * Toggles the skin colour panel on the couple editing screen. Each tap first hides the other
 * option panels, then opens the skin colour layout with its heading and marker view if it was
 * closed, or closes both otherwise.
 */
package app.ui.handlers;

import android.view.View;

import com.belvavik.couplephotosuit.activity.CoupleTraditionalLayout;

public class SkinColorToggleListener implements View.OnClickListener {
    private final CoupleTraditionalLayout layout;
    @Override
    public void onClick(View v) {
        layout.hideAllSections();
        layout.framesScroll.setVisibility(View.INVISIBLE);
        layout.skinColorScroll.setVisibility(View.INVISIBLE);
        layout.flipTypeLayout.setVisibility(View.INVISIBLE);
        layout.imageTypeLayout.setVisibility(View.INVISIBLE);
        layout.eraserTypeLayout.setVisibility(View.INVISIBLE);
        // Only INVISIBLE counts as closed. A panel left GONE takes the else branch and ends up
        // INVISIBLE.
        if(layout.skinColourLayout.getVisibility()==View.INVISIBLE){
            layout.skinColourLayout.setVisibility(View.VISIBLE);
            layout. headingText.setText("Skin Color");
            layout.   stView.setVisibility(View.VISIBLE);
        }else{
            layout.skinColourLayout.setVisibility(View.INVISIBLE);
            layout.   stView.setVisibility(View.GONE);
        }
    }

    public SkinColorToggleListener(CoupleTraditionalLayout layout) {
        this.layout = layout;
    }
}
