/*
 * Opens the Play Store page for the entry at a fixed index in MainActivity.appList, building the
 * details link from that entry's package name.
 */
package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belvavik.couplephotosuit.activity.MainActivity;
import com.belvavik.couplephotosuit.activity.StartBtnActivity;

public class StoreLinkClickListener implements View.OnClickListener {

    public final StartBtnActivity activity;
    public final int index;

    public StoreLinkClickListener(StartBtnActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Any failure, such as an index outside appList or no app able to view the link, is
        // swallowed, and nothing opens.
        try {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + MainActivity.appList.get(index).packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
