// Stand-in for the ad SDK's ad request (a plain stand-in: no ad network is reached).
package com.google.android.gms.ads;

public class AdRequest {
    /** Error code every request reports: no fill. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
