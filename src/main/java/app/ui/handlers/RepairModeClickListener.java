/*
 * Switches the erase screen to repair brushing. It works like the erase-mode listener, but shows
 * the repair indicator, sets mode REPAIR and labels the brush size for repair, while hiding the
 * zoom hint and magic controls.
 */
package app.ui.handlers;

import android.view.View;

import com.belvavik.couplephotosuit.activity.GPS_EraseActivity;

import app.ui.erase.EraseModes;

public class RepairModeClickListener implements View.OnClickListener {

    public final GPS_EraseActivity activity;

    public RepairModeClickListener(GPS_EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetSelection();
        activity.repairIndicator.setVisibility(View.VISIBLE);
        activity.eraseView.setMode(EraseModes.REPAIR);
        activity.zoomHint.setVisibility(View.GONE);
        activity.brushSizeLayout.setVisibility(View.VISIBLE);
        activity.magicLayout.setVisibility(View.GONE);
        activity.optionsLayout.setVisibility(View.VISIBLE);
        activity.brushSizeLabel.setText("Repair Brush Size :");
    }
}
