/*
 * Mirrors the erase-smoothness seek bar: the label shows half the progress, while the erase view
 * receives the full raw value.
 */
package app.ui.handlers;

import android.widget.SeekBar;

import com.belvavik.couplephotosuit.activity.GPS_EraseActivity;

public class EraseSmoothSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final GPS_EraseActivity activity;

    public EraseSmoothSeekListener(GPS_EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Integer halving rounds down and the result is padded to two digits, so progress 9 shows
        // 04.
        activity.smoothText.setText(String.format("%02d", progress / 2));
        activity.eraseView.setEraseSmooth(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
