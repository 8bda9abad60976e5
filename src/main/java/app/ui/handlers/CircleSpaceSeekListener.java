/*
 * Keeps the circle-space label in step with its seek bar, and passes the raw progress to the erase
 * view only while it is in mode 0 or REPAIR.
 */
package app.ui.handlers;

import android.util.Log;
import android.widget.SeekBar;

import com.belvavik.couplephotosuit.activity.GPS_EraseActivity;

import app.ui.erase.EraseModes;

public class CircleSpaceSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final GPS_EraseActivity activity;

    public CircleSpaceSeekListener(GPS_EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Shows a quarter of the progress, zero-padded to two digits: progress 37 reads 09.
        activity.circleSpaceText.setText(String.format("%02d", progress / 4));
        // In other modes only the label changes.
        if (activity.eraseView.getMode() == 0 || EraseModes.REPAIR == activity.eraseView.getMode()) {
            activity.eraseView.setCircleSpace(progress);
            Log.e("OFFSET", progress + "");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
