package app.ui.handlers;

import android.util.Log;
import android.view.View;

import com.belvavik.couplephotosuit.activity.GPS_EraseActivity;

public class GpsEraseNextListener
implements View.OnClickListener {
    public final GPS_EraseActivity activity;

    public GpsEraseNextListener(GPS_EraseActivity activity) {
        this.activity = activity;
    }

    /**
     * Redoes one step like GpsEraseRedoListener, then syncs the buttons and redraws, in that order.
     */
    @Override
    public void onClick(View view) {
        Log.e("TAG", "onClickRedo");
        this.activity.eraseView.redo();
        this.activity.updateButtons();
        this.activity.refreshEraseView();
    }
}
