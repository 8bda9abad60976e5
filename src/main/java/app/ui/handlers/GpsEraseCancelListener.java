/*
 * Cancel button for the erase screen, which sets RESULT_CANCELED before finishing so the calling
 * activity receives a canceled result.
 */
package app.ui.handlers;

import android.app.Activity;
import android.view.View;

import com.belvavik.couplephotosuit.activity.GPS_EraseActivity;

public class GpsEraseCancelListener
implements View.OnClickListener {
    public final GPS_EraseActivity activity;

    public GpsEraseCancelListener(GPS_EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.setResult(Activity.RESULT_CANCELED);
        this.activity.finish();
    }
}
