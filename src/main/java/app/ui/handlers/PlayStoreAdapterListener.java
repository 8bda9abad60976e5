/*
 * Click callback for AppAdapter rows that looks up the tapped position in MainActivity.appList and
 * opens that app's Play Store details page through the owning MainSaveHandler's activity.
 */
package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;

import com.belvavik.couplephotosuit.activity.MainActivity;

import app.adapter.AppAdapter;

public class PlayStoreAdapterListener
implements AppAdapter.AdClickCallback {
    public final MainSaveHandler owner;

    public PlayStoreAdapterListener(MainSaveHandler mainSaveHandler) {
        this.owner = mainSaveHandler;
    }

    public void onAppClick(int position) {
        // An out-of-range position, a failed startActivity or any other exception is swallowed, so
        // the tap then does nothing.
        try {
            Uri uri = Uri.parse(String.format("https://play.google.com/store/apps/details?id=%s", MainActivity.appList.get(position).packageName));
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            this.owner.activity.startActivity(intent);
            return;
        }
        catch (Exception exception) {
            return;
        }
    }
}
