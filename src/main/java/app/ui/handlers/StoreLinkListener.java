package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;

import com.belvavik.couplephotosuit.activity.MainActivity;
import com.belvavik.couplephotosuit.activity.StartBtnActivity;

import app.adapter.AppAdapter;

public class StoreLinkListener implements AppAdapter.AdClickCallback {

    public final StartBtnActivity activity;

    public StoreLinkListener(StartBtnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAppClick(int position) {
        // Opens the store page for entry position of appList.
        try {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + MainActivity.appList.get(position).packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // An out-of-range position or a missing handler is swallowed, and nothing opens.
            activity.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
