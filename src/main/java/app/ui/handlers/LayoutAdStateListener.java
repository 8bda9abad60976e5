package app.ui.handlers;

import android.view.View;

import com.belvavik.couplephotosuit.R;
import com.belvavik.couplephotosuit.activity.CoupleTraditionalLayout;

public class LayoutAdStateListener extends b.d.b.a.a.b_2 {
    public final CoupleTraditionalLayout layout;

    public LayoutAdStateListener(CoupleTraditionalLayout layout) {
        this.layout = layout;
    }

    /**
     * On a(errorCode) both the ad slot and the loader are removed from layout.
     */
    @Override
    public void a(int errorCode) {
        try {
            layout.findViewById(R.id.dAdPlacement).setVisibility(View.GONE);
            layout.findViewById(R.id.dLoading).setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * d() shows the ad slot and hides the loader; exceptions are only printed.
     */
    @Override
    public void d() {
        try {
            layout.findViewById(R.id.dAdPlacement).setVisibility(View.VISIBLE);
            layout.findViewById(R.id.dLoading).setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
