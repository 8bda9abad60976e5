/*
 * Opens the Play Store details page for the small ad at a fixed index in MainActivity.smallAdList
 * when tapped.
 */
package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belvavik.couplephotosuit.activity.MainActivity;
import com.belvavik.couplephotosuit.activity.StartBtnActivity;

public class StartStoreClickListener
implements View.OnClickListener {
    public final StartBtnActivity activity;
    public final int index;

    public StartStoreClickListener(StartBtnActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        try {
            // The entry's package name fills the details URL, which is opened with ACTION_VIEW. An
            // index beyond the list, no activity to handle the intent or any other exception is
            // caught and ignored, so the tap then has no effect.
            Uri uri = Uri.parse(String.format("https://play.google.com/store/apps/details?id=%s", MainActivity.smallAdList.get(this.index).packageName));
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            this.activity.startActivity(intent);
            return;
        }
        catch (Exception exception) {
            return;
        }
    }
}
