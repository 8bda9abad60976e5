package app.ui.handlers;

import android.view.View;

import com.belvavik.couplephotosuit.activity.CoupleTraditionalLayout;

public class LayoutFirstOptionClickListener implements View.OnClickListener {
    public final CoupleTraditionalLayout layout;

    public LayoutFirstOptionClickListener(CoupleTraditionalLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // Flag and code 1 mark the boy image as chosen; LayoutConfirmClickListener will not
        // proceed until isBoyImagePicked is set.
        CoupleTraditionalLayout.isBoyImagePicked = true;
        CoupleTraditionalLayout.lastRequestCode = 1;
        layout.pickBoyImage();
    }
}
