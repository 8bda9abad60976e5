/*
 * Click handler for the magic tools of GPS_EraseActivity2: after the activity's resetPanels it
 * shows this mode's indicator, passes the mode to eraseEditor, hides the zoom hint and swaps the
 * brush panel for the threshold panel.
 */
package app.ui.handlers;

import android.view.View;

import com.belvavik.couplephotosuit.activity.GPS_EraseActivity2;

public class MagicModeClickListener2 implements View.OnClickListener {
    public final GPS_EraseActivity2 activity;
    // EraseModes.MAGIC or MAGIC_REPAIR, and the indicator shown for it.
    public final int mode;
    public final View indicator;

    public MagicModeClickListener2(GPS_EraseActivity2 activity, int mode, View indicator) {
        this.activity = activity;
        this.mode = mode;
        this.indicator = indicator;
    }

    @Override
    public void onClick(View v) {
        // Called before the indicator is shown, so the indicator change below comes after whatever
        // the activity resets.
        activity.resetPanels();
        indicator.setVisibility(View.VISIBLE);
        // The mode is the one given at construction, EraseModes.MAGIC or MAGIC_REPAIR.
        activity.eraseEditor.setMode(mode);
        activity.zoomHint.setVisibility(View.GONE);
        // A magic tap uses no brush, so the threshold panel takes the brush size's place.
        activity.brushSizeLayout.setVisibility(View.GONE);
        activity.magicLayout.setVisibility(View.VISIBLE);
        activity.optionsLayout.setVisibility(View.VISIBLE);
    }
}
