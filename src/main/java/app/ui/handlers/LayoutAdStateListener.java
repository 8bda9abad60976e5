package app.ui.handlers;

import android.view.View;

import com.google.android.gms.ads.AdListener;

import com.belvavik.couplephotosuit.R;
import com.belvavik.couplephotosuit.activity.CoupleTraditionalLayout;

public class LayoutAdStateListener extends AdListener {
    public final CoupleTraditionalLayout layout;

    public LayoutAdStateListener(CoupleTraditionalLayout layout) {
        this.layout = layout;
    }

    /**
     * On onAdFailedToLoad both the ad slot and the loader are removed from layout.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        try {
            layout.findViewById(R.id.dAdPlacement).setVisibility(View.GONE);
            layout.findViewById(R.id.dLoading).setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * onAdLoaded shows the ad slot and hides the loader; exceptions are only printed.
     */
    @Override
    public void onAdLoaded() {
        try {
            layout.findViewById(R.id.dAdPlacement).setVisibility(View.VISIBLE);
            layout.findViewById(R.id.dLoading).setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
