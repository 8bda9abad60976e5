/*
 * Sets the erase editor's magic threshold from a seek bar and shows it as a two-digit label. In a
 * magic mode the matching pass is re-run, and the editor is redrawn after every change.
 */
package app.ui.handlers;

import android.widget.SeekBar;

import com.belvavik.couplephotosuit.activity.GPS_EraseActivity2;
import app.ui.erase.EraseModes;

public class MagicThresholdSeekListener2 implements SeekBar.OnSeekBarChangeListener {
    private final GPS_EraseActivity2 activity;

    public MagicThresholdSeekListener2(GPS_EraseActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // seekBar.getProgress() already returns the new value during this callback, so it matches
        // the progress argument.
        activity.thresholdText.setText(String.format("%02d", seekBar.getProgress()));
        activity.eraseEditor.setMagicThreshold(seekBar.getProgress());
        // Only MAGIC and MAGIC_REPAIR re-apply the pass; other modes just keep the threshold.
        if (activity.eraseEditor.getMode() == EraseModes.MAGIC) {
            activity.eraseEditor.applyMagic();
        } else if (activity.eraseEditor.getMode() == EraseModes.MAGIC_REPAIR) {
            activity.eraseEditor.applyMagicRepair();
        }
        activity.eraseEditor.redraw();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
