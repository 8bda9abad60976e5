/*
 * Interstitial ad listener for StartBtnActivity. When the ad closes, it first requests the next
 * ad, then opens the screen chosen by the activity's selectedAction: 0 opens
 * CoupleTraditionalLayout and 1 opens MyCreationActivity.
 */
package app.ui.handlers;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.belvavik.couplephotosuit.activity.CoupleTraditionalLayout;
import com.belvavik.couplephotosuit.activity.MyCreationActivity;
import com.belvavik.couplephotosuit.activity.StartBtnActivity;

public class StartChoiceAction extends AdListener {

    public final StartBtnActivity activity;

    public StartChoiceAction(StartBtnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdClosed() {
        // Reloading on close keeps an ad ready for the next choice, because an interstitial that
        // has been shown is not shown again.
        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
        Intent intent;
        switch (activity.selectedAction) {
            case 0:
                intent = new Intent(activity, CoupleTraditionalLayout.class);
                activity.startActivity(intent);
                break;
            case 1:
                intent = new Intent(activity, MyCreationActivity.class);

                activity.startActivity(intent);
                break;

            // Any other value opens nothing and leaves the user on the start screen.
            default:
                break;
        }
    }

    @Override
    public void onAdOpened() {

    }
}
