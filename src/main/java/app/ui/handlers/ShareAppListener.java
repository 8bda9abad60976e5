/*
 * Shares the app itself: a SEND intent carrying the app name and a store details link for the
 * running package goes to whatever app the user picks.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.belvavik.couplephotosuit.R;
import com.belvavik.couplephotosuit.activity.MainActivity;

public class ShareAppListener implements View.OnClickListener {

    private final MainActivity activity;

    public ShareAppListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // getPackageName gives the package of the running app, so the link follows the installed
        // build.
        String url = new StringBuilder("https://play.google.com/store/apps/details?id=").append(activity.getPackageName()).toString();
        String appName = activity.getString(R.string.app_name);
        Intent intent = new Intent("android.intent.action.SEND");
        // A wildcard text type lets any app that accepts text, such as messaging apps, offer to
        // handle the share.
        intent.setType("text/*");
        intent.putExtra("android.intent.extra.TEXT", appName + "\nDownload at : " + url);
        // FLAG_ACTIVITY_NEW_TASK starts the chosen app in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
