/*
 * Displays the picture at Editor_activity.savedImagePath, closes the editor's leftover wait dialog
 * and shows an adaptive banner ad. The share button is the only view registered with this
 * activity's onClick, which posts a ShareRunnable to the UI thread. startShare builds an
 * ACTION_SEND intent carrying a FileProvider content URI for the same saved file, plus a line of
 * text naming the app and its store page, and opens a chooser. Both display and share read the
 * static savedImagePath, so they show and send the same file.
 */
package com.belvavik.couplephotosuit.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import app.ui.handlers.ShareAdListener;
import app.ui.handlers.ShareRunnable;

import com.belvavik.couplephotosuit.R;

import java.io.File;

/**
 * Shows the picture the editor just saved (Editor_activity.savedImagePath) and shares it.
 */
public class Share_Activity extends AppCompatActivity implements View.OnClickListener {

    public ImageView shareImage;
    public Button shareButton;
    public FrameLayout adContainer;
    public AdView bannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // The editor's save leaves its wait dialog showing until this screen opens.
        if (Editor_activity.progressDialog != null) {
            Editor_activity.progressDialog.dismiss();
        }

        shareImage = findViewById(R.id.share_image);
        // decodeFile returns null when the file cannot be decoded, which leaves the ImageView
        // empty.
        shareImage.setImageBitmap(BitmapFactory.decodeFile(Editor_activity.savedImagePath));
        shareButton = findViewById(R.id.share_button);
        shareButton.setOnClickListener(this);

        adContainer = findViewById(R.id.ad_view_container);
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.admob_banner_ads));
        adContainer.addView(bannerAd);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Same dp width as in MyCreationActivity: screen pixels divided by density, truncated.
        bannerAd.setAdSize(AdSize.getPortraitAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density)));
        bannerAd.setAdListener(new ShareAdListener(this));
        bannerAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onClick(View view) {
        // Only the share button is registered with this listener, so any click here means share.
        runOnUiThread(new ShareRunnable(this));
    }

    /**
     * Static so ShareRunnable can call it with the activity.
     */
    public static void startShare(Share_Activity activity) {
        // store_url is the store page for this app's package name.
        String store_url = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name) + " Created By : " + store_url);
        // The authority is the FileProvider's in the manifest, which covers "Couple Photo Suit/".
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, "com.belvavik.couplephotosuit.provider", new File(Editor_activity.savedImagePath)));
        // Without this flag the receiving app could not read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser lets the user pick the target app each time instead of a remembered default.
        activity.startActivity(Intent.createChooser(intent, "Share Image using..."));
    }
}
