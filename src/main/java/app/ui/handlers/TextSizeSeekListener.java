/*
 * Uses the seek bar's progress directly as the preview text size, which setTextSize(float) reads
 * in scaled pixels, so progress 24 gives 24sp. Start and stop events are ignored.
 */
package app.ui.handlers;

import android.widget.SeekBar;

import com.belvavik.couplephotosuit.activity.TextActivity;

public class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {

    public TextSizeSeekListener(TextActivity activity) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        TextActivity.previewText.setTextSize(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
