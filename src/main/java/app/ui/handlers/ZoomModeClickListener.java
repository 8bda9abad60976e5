/*
 * Switches the erase screen to zoom mode. It shows the zoom indicator, sets mode ZOOM, hides the
 * brush size and magic controls, keeps the options visible, and shows the zoom hint with the text
 * Zoom & Move.
 */
package app.ui.handlers;

import android.view.View;

import com.belvavik.couplephotosuit.activity.GPS_EraseActivity;

import app.ui.erase.EraseModes;

public class ZoomModeClickListener implements View.OnClickListener {

    public final GPS_EraseActivity activity;

    public ZoomModeClickListener(GPS_EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetSelection();
        activity.zoomIndicator.setVisibility(View.VISIBLE);
        activity.eraseView.setMode(EraseModes.ZOOM);
        activity.zoomHint.setVisibility(View.VISIBLE);
        activity.brushSizeLayout.setVisibility(View.GONE);
        activity.magicLayout.setVisibility(View.GONE);
        activity.optionsLayout.setVisibility(View.VISIBLE);
        activity.zoomHint.setVisibility(View.VISIBLE);
        activity.zoomHint.setText("Zoom & Move");
    }
}
