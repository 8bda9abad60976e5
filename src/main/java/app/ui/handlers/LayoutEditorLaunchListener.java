/*
 * Interstitial ad listener that opens Editor_activity when the ad is closed, so the editor starts
 * after the ad instead of in its place. Load and open events do nothing.
 */
package app.ui.handlers;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

import com.belvavik.couplephotosuit.activity.CoupleTraditionalLayout;
import com.belvavik.couplephotosuit.activity.Editor_activity;

public class LayoutEditorLaunchListener extends AdListener {
    public final CoupleTraditionalLayout layout;

    public LayoutEditorLaunchListener(CoupleTraditionalLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAdClosed() {
        // LayoutConfirmClickListener sets confirmCounter to 0 before it shows the interstitial.
        if (layout.confirmCounter == 0) {
            // Any other confirmCounter value leaves the user on the layout screen after the ad
            // closes.
            layout.startActivity(new Intent(layout, Editor_activity.class));
        }
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
    }
}
