package app.ui.handlers;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.belvavik.couplephotosuit.R;
import com.belvavik.couplephotosuit.activity.StartBtnActivity;

public class StartBtnAdLoadedListener implements b.d.b.a.a.b.i.a_2 {

    public final StartBtnActivity activity;

    public StartBtnAdLoadedListener(StartBtnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.d.b.a.a.b.i nativeAd) {
        // Any native ad already held has a() called on it before it is replaced.
        if (StartBtnActivity.getNativeAd(activity) != null) {
            StartBtnActivity.getNativeAd(activity).a();
        }

        StartBtnActivity.setNativeAd(activity, nativeAd);

        LinearLayout adContainer = activity.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);

        StartBtnActivity.populateNativeAdView(activity, nativeAd, adView);

        // Clearing first leaves exactly one ad view in the placeholder when ads load again.
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }
}
