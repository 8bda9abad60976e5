package app.ui.handlers;

import android.view.View;

import com.belvavik.couplephotosuit.activity.CoupleTraditionalLayout;

public class LayoutSecondOptionClickListener implements View.OnClickListener {
    public final CoupleTraditionalLayout layout;

    public LayoutSecondOptionClickListener(CoupleTraditionalLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // Flag and code 2 mark the girl image as chosen; LayoutConfirmClickListener also needs
        // isGirlImagePicked set.
        CoupleTraditionalLayout.isGirlImagePicked = true;
        CoupleTraditionalLayout.lastRequestCode = 2;
        layout.pickGirlImage();
    }
}
