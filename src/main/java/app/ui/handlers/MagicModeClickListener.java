/*
 * Click handler shared by both magic tools of GPS_EraseActivity: it hides every mode indicator,
 * shows the one for its own mode, puts eraseView into that mode and swaps the brush panel for the
 * threshold panel.
 */
package app.ui.handlers;

import android.view.View;

import com.belvavik.couplephotosuit.activity.GPS_EraseActivity;

public class MagicModeClickListener implements View.OnClickListener {

    public final GPS_EraseActivity activity;
    // EraseModes.MAGIC or MAGIC_REPAIR, and the indicator shown for it.
    public final int mode;
    public final View indicator;

    public MagicModeClickListener(GPS_EraseActivity activity, int mode, View indicator) {
        this.activity = activity;
        this.mode = mode;
        this.indicator = indicator;
    }

    @Override
    public void onClick(View v) {
        // All indicators are hidden first, so just this mode's indicator is visible afterwards.
        activity.resetSelection();
        indicator.setVisibility(View.VISIBLE);
        // setMode also drops the last magic tap, so the new tool waits for a fresh tap.
        activity.eraseView.setMode(mode);
        activity.zoomHint.setVisibility(View.GONE);
        // A magic tap uses no brush, so the threshold panel takes the brush size's place.
        activity.brushSizeLayout.setVisibility(View.GONE);
        activity.magicLayout.setVisibility(View.VISIBLE);
        activity.optionsLayout.setVisibility(View.VISIBLE);
    }
}
