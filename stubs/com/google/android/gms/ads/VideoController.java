// Stand-in for the ad SDK's video controller of a native ad (a plain stand-in: no ad network is
// reached).
package com.google.android.gms.ads;

public class VideoController {
    private VideoLifecycleCallbacks callbacks;

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        // Stored but never called, unlike the SDK during playback.
        this.callbacks = callbacks;
    }

    /** Video lifecycle callbacks: onVideoEnd() is called when a video ends. */
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
