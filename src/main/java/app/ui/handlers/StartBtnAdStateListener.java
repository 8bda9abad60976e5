package app.ui.handlers;

import android.view.View;

import com.google.android.gms.ads.AdListener;

import com.belvavik.couplephotosuit.R;
import com.belvavik.couplephotosuit.activity.StartBtnActivity;

public class StartBtnAdStateListener extends AdListener {
    public final StartBtnActivity activity;

    public StartBtnAdStateListener(StartBtnActivity activity) {
        this.activity = activity;
    }

    /**
     * On onAdFailedToLoad the loader is hidden and lin1 is shown; exceptions are printed and
     * swallowed.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        try {
            activity.findViewById(R.id.dLoading).setVisibility(View.INVISIBLE);
            activity.findViewById(R.id.lin1).setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onAdLoaded hides both the loader and lin1.
     */
    @Override
    public void onAdLoaded() {
        try {
            activity.findViewById(R.id.dLoading).setVisibility(View.INVISIBLE);
            activity.findViewById(R.id.lin1).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
