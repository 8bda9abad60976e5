/*
 * Restarts processing on the first erase activity. State is reset before a new ProcessImageTask,
 * built with a null argument, is executed.
 */
package app.ui.handlers;

import android.view.View;

import com.belvavik.couplephotosuit.activity.GPS_EraseActivity;

public class EraseStartClickListener implements View.OnClickListener {
    public final GPS_EraseActivity activity;

    public EraseStartClickListener(GPS_EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetState();
        activity.new ProcessImageTask(null).execute();
    }
}
