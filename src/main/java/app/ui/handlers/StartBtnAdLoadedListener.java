/*
 * Shows a newly loaded native ad on the start screen. It releases any ad the activity still holds
 * and stores the new one. It then inflates ad_unified, fills it through populateNativeAdView and
 * places it in the placeholder as its only child.
 */
package app.ui.handlers;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.belvavik.couplephotosuit.R;
import com.belvavik.couplephotosuit.activity.StartBtnActivity;

public class StartBtnAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final StartBtnActivity activity;

    public StartBtnAdLoadedListener(StartBtnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Any native ad already held is destroyed before it is replaced.
        if (StartBtnActivity.getNativeAd(activity) != null) {
            StartBtnActivity.getNativeAd(activity).destroy();
        }

        // The new ad is stored before the view is populated, so the activity can release it when
        // the next ad arrives.
        StartBtnActivity.setNativeAd(activity, nativeAd);

        LinearLayout adContainer = activity.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);

        StartBtnActivity.populateNativeAdView(activity, nativeAd, adView);

        // The placeholder is cleared first so that repeated loads replace the old ad view instead
        // of stacking views.
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }
}
