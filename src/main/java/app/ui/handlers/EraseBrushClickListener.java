/*
 * Switches the erase screen to brush erasing: it shows the erase indicator and puts the editor in
 * mode 0. It hides the zoom hint and the magic panel, and shows the brush-size and options panels
 * with an eraser label.
 */
package app.ui.handlers;

import android.view.View;

import com.belvavik.couplephotosuit.activity.GPS_EraseActivity2;

public class EraseBrushClickListener implements View.OnClickListener {

    public final GPS_EraseActivity2 activity;

    public EraseBrushClickListener(GPS_EraseActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick( View v ) {
        // resetPanels runs first, so the visibility changes below are applied after it.
        activity.resetPanels();
        activity.eraseIndicator.setVisibility( View.VISIBLE );
        activity.eraseEditor.setMode( 0 );
        activity.zoomHint.setVisibility( View.GONE );
        activity.brushSizeLayout.setVisibility( View.VISIBLE );
        activity.magicLayout.setVisibility( View.GONE );
        activity.optionsLayout.setVisibility( View.VISIBLE );
        activity.brushSizeLabel.setText( "Eraser Brush Size :" );
    }
}
