/*
 * Callback for MediaScannerConnection that only logs each scanned path with the content URI it
 * received.
 */
package app.ui.handlers;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.belvavik.couplephotosuit.activity.Editor_activity;

/**
 * Logs the scanned file; the activity argument is not kept.
 */
public class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    public MediaScanCompletedListener(Editor_activity activity) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // The scanner passes a null uri when a scan fails; string concatenation then prints
        // "null".
        Log.i("ExternalStorage", "Scanned " + path + " -> uri=" + uri);
    }
}
