// Stand-in for the ad SDK's banner size (a plain stand-in: no ad network is reached).
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public final int widthDp;

    public AdSize(int widthDp) {
        this.widthDp = widthDp;
    }

    /** The anchored adaptive banner size for a width in dp. */
    public static AdSize getPortraitAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        // Keeps the width only; the SDK also computes a height.
        return new AdSize(widthDp);
    }
}
