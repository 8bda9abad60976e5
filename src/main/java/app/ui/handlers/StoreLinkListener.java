package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;

import com.belvavik.couplephotosuit.activity.StartBtnActivity;

import app.ui.adapter.MoreAppsAdapter;

public class StoreLinkListener implements MoreAppsAdapter.OnAppClickListener {

    public final StartBtnActivity activity;

    public StoreLinkListener(StartBtnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void openStore(int num) {
        // Opens the store page for entry num of moreAppsList.
        try {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.moreAppsList.get(num).appPackage);
            Intent myintent = new Intent(Intent.ACTION_VIEW, uri);
            // An out-of-range num or a missing handler is swallowed, and nothing opens.
            activity.startActivity(myintent);
        } catch (Exception e) {
        }
    }
}
