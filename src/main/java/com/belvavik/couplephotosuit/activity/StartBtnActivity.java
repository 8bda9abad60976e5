/*
 * Start screen that puts ads in front of its two main buttons. Start goes through
 * StartBtnAdClickListener and My Creation through StartBtnPermissionClickListener, while
 * StartChoiceAction handles the interstitial's events and selectedAction tells which screen
 * follows its close. A native ad is requested in onCreate and kept in nativeAd through the static
 * accessors; the app list from MainActivity.appList is bound to a horizontal RecyclerView beside
 * it. Back press opens an exit dialog featuring a random small promo, or a random app when no
 * promo has loaded.
 */
package com.belvavik.couplephotosuit.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvavik.couplephotosuit.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import app.adapter.AppAdapter;
import app.ui.handlers.ShareClickListener;
import app.ui.handlers.StartBtnAdClickListener;
import app.ui.handlers.StartBtnAdLoadedListener;
import app.ui.handlers.StartBtnAdStateListener;
import app.ui.handlers.StartBtnEmptyCallback;
import app.ui.handlers.StartBtnPermissionClickListener;
import app.ui.handlers.StartChoiceAction;
import app.ui.handlers.StartCloseListener;
import app.ui.handlers.StartDismissListener;
import app.ui.handlers.StartStoreClickListener;
import app.ui.handlers.StoreLinkClickListener;
import app.ui.handlers.StoreLinkListener;
import app.couple.suit.util.RandomUtils;

/**
 * Start screen: start opens the suit screen, My Creation the saved pictures; below them a native
 * ad, or the app list when no ad fills.
 */
public class StartBtnActivity extends AppCompatActivity {

    public String[] permissions = {
            Manifest.permission.INTERNET,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_NETWORK_STATE
    };

    /**
     * Created and loaded once in onCreate.
     */
    public InterstitialAd interstitialAd;
    /**
     * The screen the interstitial's close leads to: 0 CoupleTraditionalLayout, 1 MyCreationActivity.
     */
    public int selectedAction;
    /**
     * Set and read by handler classes through getNativeAd and setNativeAd.
     */
    public UnifiedNativeAd nativeAd;
    public RecyclerView appRecycler;

    public static UnifiedNativeAd getNativeAd(StartBtnActivity activity) {
        return activity.nativeAd;
    }

    public static void setNativeAd(StartBtnActivity activity, UnifiedNativeAd nativeAd) {
        activity.nativeAd = nativeAd;
    }

    /**
     * Fills the headline, body and call-to-action texts from the ad, sends its video lifecycle
     * events to StartBtnEmptyCallback, then binds the ad to the view.
     */
    public static void populateNativeAdView(StartBtnActivity activity, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        ((TextView) adView.findViewById(R.id.ad_headline)).setText(nativeAd.getHeadline());
        ((TextView) adView.findViewById(R.id.ad_body)).setText(nativeAd.getBody());
        ((Button) adView.findViewById(R.id.ad_call_to_action)).setText(nativeAd.getCallToAction());
        nativeAd.getVideoController().setVideoLifecycleCallbacks(new StartBtnEmptyCallback(activity));
        // Called last, after the asset views have their text.
        adView.setNativeAd(nativeAd);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_btn);

        findViewById(R.id.btn_start).setOnClickListener(new StartBtnAdClickListener(this));
        findViewById(R.id.btn_creation).setOnClickListener(new StartBtnPermissionClickListener(this));
        findViewById(R.id.btn_share).setOnClickListener(new ShareClickListener(this));

        appRecycler = findViewById(R.id.appRecycler);
        appRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // MainActivity clears and refills appList on each of its launches; StoreLinkListener
        // handles taps on the list's apps.
        appRecycler.setAdapter(new AppAdapter(this, MainActivity.appList, new StoreLinkListener(this)));

        // A failed load hides dLoading and shows lin1, the app list.
        AdLoader adLoader = new AdLoader(this, getString(R.string.admob_native_ads), new StartBtnAdLoadedListener(this), new StartBtnAdStateListener(this));
        // Loaded or failed events go to StartBtnAdLoadedListener and StartBtnAdStateListener.
        adLoader.loadAd(new AdRequest.Builder().build());

        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.admob_interestial_ads));
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
        // StartChoiceAction receives the interstitial's events, including its close.
        this.interstitialAd.setAdListener(new StartChoiceAction(this));
    }

    @Override
    public void onBackPressed() {
        // A fresh dialog is built on every back press.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the dialog closes only through its yes or no buttons.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.exit_dialog);
        ((Button) dialog.findViewById(R.id.btn_yes)).setOnClickListener(new StartCloseListener(this));
        ((Button) dialog.findViewById(R.id.btn_no)).setOnClickListener(new StartDismissListener(this, dialog));

        LinearLayout adLayout = dialog.findViewById(R.id.dAdLayout);
        // Hidden by default, so with neither promos nor apps the dialog shows only the exit
        // question.
        adLayout.setVisibility(View.GONE);
        TextView adTitle = dialog.findViewById(R.id.dAppTitle);
        TextView adDesc = dialog.findViewById(R.id.dAppDesc);
        Button adButton = dialog.findViewById(R.id.dAppButton);
        ImageView adImage = dialog.findViewById(R.id.dImgIcon);
        dialog.findViewById(R.id.dImgBanner).setVisibility(View.GONE);

        dialog.show();
        // One index fills the texts and both listeners, so they open the app shown: a promo of
        // smallAdList, or else an app of appList.
        if (MainActivity.smallAdList.size() > 0) {
            // With 4 promos the range is 0 to 3; the enclosing size check keeps it non-empty.
            int promoIndex = RandomUtils.randomBetween(0, MainActivity.smallAdList.size() - 1);
            adLayout.setVisibility(View.VISIBLE);
            adTitle.setText(MainActivity.smallAdList.get(promoIndex).title);
            adDesc.setText(MainActivity.smallAdList.get(promoIndex).description);
            adButton.setText(MainActivity.smallAdList.get(promoIndex).button);
            Glide.with(this).load(MainActivity.smallAdList.get(promoIndex).icon).into(adImage);
            // Unlike MainActivity, the panel and the button share one listener class here.
            adLayout.setOnClickListener(new StartStoreClickListener(this, promoIndex));
            adButton.setOnClickListener(new StartStoreClickListener(this, promoIndex));
        } else if (MainActivity.appList.size() > 0) {
            // Only the name and icon are set for an app entry; the description and button keep
            // their layout defaults.
            int appIndex = RandomUtils.randomBetween(0, MainActivity.appList.size() - 1);
            adLayout.setVisibility(View.VISIBLE);
            adTitle.setText(MainActivity.appList.get(appIndex).name);
            Glide.with(this).load(MainActivity.appList.get(appIndex).icon).into(adImage);
            adLayout.setOnClickListener(new StoreLinkClickListener(this, appIndex));
            adButton.setOnClickListener(new StoreLinkClickListener(this, appIndex));
        }
    }
}
