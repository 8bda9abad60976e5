/*
 * Leaves the layout screen after clearing both static image-picked flags. Because the flags are
 * static, leaving them set would let a later layout screen pass the confirm check without new
 * picks.
 */
package app.ui.handlers;

import android.view.View;

import com.belvavik.couplephotosuit.activity.CoupleTraditionalLayout;

public class LayoutExitClickListener implements View.OnClickListener {
    public final CoupleTraditionalLayout layout;

    public LayoutExitClickListener(CoupleTraditionalLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        CoupleTraditionalLayout.isBoyImagePicked = false;
        CoupleTraditionalLayout.isGirlImagePicked = false;
        layout.finish();
    }
}
