// Stand-in for the ad SDK's unified native ad (a plain stand-in: no ad network is reached, so
// none is ever delivered).
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

public abstract class UnifiedNativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract VideoController getVideoController();

    public abstract void destroy();

    /** Listener told when a native ad has loaded. */
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd);
    }
}
