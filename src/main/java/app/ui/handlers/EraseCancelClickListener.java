/*
 * Closes the erase screen without a result. RESULT_CANCELED is set before finish() so the calling
 * activity receives a cancellation.
 */
package app.ui.handlers;

import android.app.Activity;
import android.view.View;

import com.belvavik.couplephotosuit.activity.GPS_EraseActivity2;

public class EraseCancelClickListener implements View.OnClickListener {
    public final GPS_EraseActivity2 activity;

    public EraseCancelClickListener(GPS_EraseActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
