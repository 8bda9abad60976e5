/*
 * Switches the erase screen to brush erasing. After resetSelection it shows the erase indicator,
 * sets the erase view to mode 0, hides the zoom hint and magic controls, and shows the brush size
 * and option controls with an eraser label.
 */
package app.ui.handlers;

import android.view.View;

import com.belvavik.couplephotosuit.activity.GPS_EraseActivity;

public class EraseModeClickListener implements View.OnClickListener {

    public final GPS_EraseActivity activity;

    public EraseModeClickListener(GPS_EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetSelection();
        activity.eraseIndicator.setVisibility(View.VISIBLE);
        activity.eraseView.setMode(0);
        activity.zoomHint.setVisibility(View.GONE);
        activity.brushSizeLayout.setVisibility(View.VISIBLE);
        activity.magicLayout.setVisibility(View.GONE);
        activity.optionsLayout.setVisibility(View.VISIBLE);
        activity.brushSizeLabel.setText("Eraser Brush Size :");
    }
}
