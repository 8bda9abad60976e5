package app.ui.handlers;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

import com.belvavik.couplephotosuit.activity.Editor_activity;
import com.belvavik.couplephotosuit.activity.Share_Activity;

/**
 * Ad listener for Editor_activity that opens Share_Activity once an ad is closed. It does this
 * only when the activity's saveCounter is 0. The loaded and opened callbacks do nothing.
 */
public class ShareAfterAdListener extends AdListener {
    private final Editor_activity activity;

    public ShareAfterAdListener(Editor_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // saveCounter is read when the ad closes, not when the listener is made, so any other
        // value skips the share screen.
        if (activity.saveCounter == 0) {
            Intent share = new Intent(activity, Share_Activity.class);
            this.activity.startActivity(share);
        }
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
    }
}
