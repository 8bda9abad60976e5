/*
 * Switches the erase screen to ZOOM mode. After the panels are reset, it shows the zoom indicator
 * and the "Zoom & Move" hint. It hides the brush-size and magic panels and keeps the options panel
 * visible.
 */
package app.ui.handlers;

import android.view.View;

import com.belvavik.couplephotosuit.activity.GPS_EraseActivity2;

import app.ui.erase.EraseModes;

public class ZoomModeClickListener2 implements View.OnClickListener {
    public final GPS_EraseActivity2 activity;

    public ZoomModeClickListener2(GPS_EraseActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetPanels();
        activity.zoomIndicator.setVisibility(View.VISIBLE);
        activity.eraseEditor.setMode(EraseModes.ZOOM);
        activity.zoomHint.setVisibility(View.VISIBLE);
        activity.brushSizeLayout.setVisibility(View.GONE);
        activity.magicLayout.setVisibility(View.GONE);
        activity.optionsLayout.setVisibility(View.VISIBLE);
        activity.zoomHint.setVisibility(View.VISIBLE);
        activity.zoomHint.setText("Zoom & Move");
    }
}
