/*
 * Switches the erase screen to repair brushing. After the panels are reset, it shows the repair
 * indicator and sets REPAIR mode. It hides the zoom hint and the magic panel, shows the brush-size
 * and options panels, and relabels the size control for repair.
 */
package app.ui.handlers;

import android.view.View;

import com.belvavik.couplephotosuit.activity.GPS_EraseActivity2;

import app.ui.erase.EraseModes;

public class RepairBrushClickListener implements View.OnClickListener {
    public final GPS_EraseActivity2 activity;

    public RepairBrushClickListener(GPS_EraseActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetPanels();
        activity.repairIndicator.setVisibility(View.VISIBLE);
        // In REPAIR mode, as in erase mode, the offset seek bar changes the circle space.
        activity.eraseEditor.setMode(EraseModes.REPAIR);
        activity.zoomHint.setVisibility(View.GONE);
        activity.brushSizeLayout.setVisibility(View.VISIBLE);
        activity.magicLayout.setVisibility(View.GONE);
        activity.optionsLayout.setVisibility(View.VISIBLE);
        activity.brushSizeLabel.setText("Repair Brush Size :");
    }
}
