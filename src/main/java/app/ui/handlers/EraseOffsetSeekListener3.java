/*
 * Keeps the erase screen's erase offset in step with a seek bar, labelling half the progress while
 * the editor gets the full value.
 */
package app.ui.handlers;

import android.widget.SeekBar;

import com.belvavik.couplephotosuit.activity.GPS_EraseActivity2;

public class EraseOffsetSeekListener3 implements SeekBar.OnSeekBarChangeListener {
    private final GPS_EraseActivity2 activity;

    public EraseOffsetSeekListener3(GPS_EraseActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Integer division with zero padding: progress 15 shows "07", while setEraseOffset still
        // receives 15.
        activity.offsetText.setText(String.format("%02d", progress / 2));
        activity.eraseEditor.setEraseOffset(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
