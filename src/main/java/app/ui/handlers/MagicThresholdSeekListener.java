/*
 * Feeds the magic threshold seek bar to the erase view. Every change updates the label and the
 * threshold, reapplies the magic erase or magic repair when one of those modes is active, and
 * redraws.
 */
package app.ui.handlers;

import android.widget.SeekBar;

import com.belvavik.couplephotosuit.activity.GPS_EraseActivity;

import app.ui.erase.EraseModes;

public class MagicThresholdSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final GPS_EraseActivity activity;

    public MagicThresholdSeekListener(GPS_EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Unlike the other seek listeners, this label shows the progress unscaled.
        activity.thresholdText.setText(String.format("%02d", seekBar.getProgress()));
        activity.eraseView.setMagicThreshold(seekBar.getProgress());

        if (activity.eraseView.getMode() == EraseModes.MAGIC)
            activity.eraseView.applyMagic();
        else if (activity.eraseView.getMode() == EraseModes.MAGIC_REPAIR)
            activity.eraseView.applyMagicRepair();
        // Redraw runs in every mode, even when neither magic step was applied.
        activity.eraseView.redraw();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
