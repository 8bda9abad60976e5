// Stand-in for the ad SDK's interstitial (a plain stand-in: no ad network is reached).
// No ad ever loads, so isLoaded() stays false and every screen goes its no-ad way.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded: never. */
    public boolean isLoaded() {
        return false;
    }

    public void loadAd(AdRequest request) {
        // Loads even with no ad unit id set, where the SDK throws IllegalStateException.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    /** Shows the ad, if one were loaded. */
    public void show() {
    }
}
