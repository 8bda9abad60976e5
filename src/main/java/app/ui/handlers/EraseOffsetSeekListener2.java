/*
 * Drives the offset seek bar. The label shows progress divided by four as two digits, and the raw
 * progress becomes the editor's circle space only in mode 0 or REPAIR.
 */
package app.ui.handlers;

import android.util.Log;
import android.widget.SeekBar;

import com.belvavik.couplephotosuit.activity.GPS_EraseActivity2;

import app.ui.erase.EraseModes;

public class EraseOffsetSeekListener2 implements SeekBar.OnSeekBarChangeListener {
    public final GPS_EraseActivity2 activity;

    public EraseOffsetSeekListener2(GPS_EraseActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Integer division, so progress 37 shows as "09".
        int offset = progress / 4;
        activity.circleSpaceText.setText(String.format("%02d", offset));
        
        // In any other mode, such as ZOOM, only the label changes.
        if (activity.eraseEditor.getMode() == 0 || EraseModes.REPAIR == activity.eraseEditor.getMode()) {
            activity.eraseEditor.setCircleSpace(progress);
            Log.e("OFFSET", "" + progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
