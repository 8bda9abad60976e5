/*
 * Click handler that opens a store details link for one smallAdList entry. It uses the entry's
 * packageName and starts a VIEW intent from MainActivity.
 */
package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belvavik.couplephotosuit.activity.MainActivity;

/**
 * Opens the store page of the smallAdList entry at index.
 */
public class RateAppListener implements View.OnClickListener {

    private final MainActivity activity;
    /**
     * Position in MainActivity.smallAdList, read again on every click.
     */
    private final int index;

    public RateAppListener(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        try {
            // The try covers the list lookup and startActivity, so an out-of-range index or a
            // missing handler leaves the click without effect.
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + MainActivity.smallAdList.get(this.index).packageName);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            this.activity.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
