package app.ui.handlers;

import android.annotation.SuppressLint;
import android.view.View;

import com.belvavik.couplephotosuit.activity.GPS_EraseActivity2;

public class EraseBrushClickListener implements View.OnClickListener {

    public final GPS_EraseActivity2 activity;

    public EraseBrushClickListener(GPS_EraseActivity2 activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick( View v ) {
        // Panels are reset first, then only the erase controls are shown.
        activity.resetPanels();
        activity.eraseOptions.setVisibility( View.VISIBLE );
        // With mode 0 or REPAIR, the offset seek bar also changes the circle space.
        activity.eraseEditor.setMode( 0 );
        activity.zoomText.setVisibility( View.GONE );
        activity.sizeOptions.setVisibility( View.VISIBLE );
        activity.defaultOptions.setVisibility( View.GONE );
        activity.optionsPanel.setVisibility( View.VISIBLE );
        activity.sizeLabel.setText( "Eraser Brush Size :" );
    }
}
