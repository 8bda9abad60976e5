/*
 * Shares a plain-text message containing the app name and a Play Store details link built from
 * this app's package name, sent as an ACTION_SEND intent.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.belvavik.couplephotosuit.R;
import com.belvavik.couplephotosuit.activity.StartBtnActivity;

public class ShareClickListener implements View.OnClickListener {

    public final StartBtnActivity activity;

    public ShareClickListener(StartBtnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String url = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        final String appName = activity.getString(R.string.app_name);
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        // The wildcard text type lets any app that accepts text offer to receive it.
        shareIntent.setType("text/*");
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, appName + "\nDownload at : " + url);
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(shareIntent);
    }
}
