/*
 * Opens the Play Store details page for the medium ad at a fixed index in
 * MainActivity.mediumAdList when tapped.
 */
package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belvavik.couplephotosuit.activity.Editor_activity;
import com.belvavik.couplephotosuit.activity.MainActivity;

public class EditorPlayStoreClickListener
implements View.OnClickListener {
    public final Editor_activity activity;
    public final int index;

    public EditorPlayStoreClickListener(Editor_activity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        try {
            // The ad's package name fills the details URL through String.format and is opened with
            // an ACTION_VIEW intent. An index out of range, a missing app to handle the intent or
            // any other exception is swallowed, so the tap then does nothing.
            Uri uri = Uri.parse(String.format("https://play.google.com/store/apps/details?id=%s", MainActivity.mediumAdList.get(this.index).packageName));
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            this.activity.startActivity(intent);
            return;
        }
        catch (Exception exception) {
            return;
        }
    }
}
