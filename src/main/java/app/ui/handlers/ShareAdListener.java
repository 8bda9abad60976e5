/*
 * Ad callbacks for the share screen that show the ad placement when an ad loads and hide it when
 * loading fails, hiding the loading indicator in both cases. Each call looks the views up by id.
 */
package app.ui.handlers;

import android.view.View;

import com.google.android.gms.ads.AdListener;

import com.belvavik.couplephotosuit.R;
import com.belvavik.couplephotosuit.activity.Share_Activity;

public class ShareAdListener
extends AdListener {
    public final Share_Activity activity;

    public ShareAdListener(Share_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        try {
            this.activity.findViewById(R.id.dAdPlacement).setVisibility(View.GONE);
            this.activity.findViewById(R.id.dLoading).setVisibility(View.GONE);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onAdLoaded() {
        try {
            this.activity.findViewById(R.id.dAdPlacement).setVisibility(View.VISIBLE);
            this.activity.findViewById(R.id.dLoading).setVisibility(View.GONE);
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }
}
