package app.ui.handlers;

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
        // Result 0 is RESULT_CANCELED, so the caller sees a cancel.
        this.activity.setResult(0);
        this.activity.finish();
    }
}
