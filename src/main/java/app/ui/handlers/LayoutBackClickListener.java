/*
 * Sends a click on the back control to the layout's onBackPressed, so it takes the same path as
 * the system back action.
 */
package app.ui.handlers;

import android.view.View;

import com.belvavik.couplephotosuit.activity.CoupleTraditionalLayout;

public class LayoutBackClickListener implements View.OnClickListener {

    public final CoupleTraditionalLayout layout;

    public LayoutBackClickListener(CoupleTraditionalLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.onBackPressed();
    }
}
