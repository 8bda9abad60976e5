/*
 * Redo button for the erase editor that performs one redo step, then updates the buttons and
 * redraws, so the button states reflect the state after the redo.
 */
package app.ui.handlers;

import android.util.Log;
import android.view.View;

import com.belvavik.couplephotosuit.activity.GPS_EraseActivity;

public class GpsEraseRedoListener
implements View.OnClickListener {
    public final GPS_EraseActivity activity;

    public GpsEraseRedoListener(GPS_EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Log.e("TAG", "onClickRedo");
        this.activity.eraseView.redo();
        this.activity.updateButtons();
        this.activity.refreshEraseView();
    }
}
