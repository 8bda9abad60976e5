/*
 * Maps the seek bar's progress to the editor overlay's alpha; the two tracking callbacks are empty
 * because only progress changes matter.
 */
package app.ui.handlers;

import android.widget.SeekBar;

import com.belvavik.couplephotosuit.activity.Editor_activity;

public class EditorAlphaSeekListener
implements SeekBar.OnSeekBarChangeListener {
    public final Editor_activity activity;

    public EditorAlphaSeekListener(Editor_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is divided by 450, so 225 gives 0.5, and full opacity is reached only when the
        // bar's max is at least 450.
        this.activity.overlayBg.setAlpha((float)progress / 450.0f);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
