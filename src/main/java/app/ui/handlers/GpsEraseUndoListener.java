/*
 * Undo button for the erase editor. It undoes one step and then sets the redo button from canRedo:
 * enabled at full opacity when a redo is available, disabled at 0.3 opacity when not.
 */
package app.ui.handlers;

import android.util.Log;
import android.view.View;

import com.belvavik.couplephotosuit.activity.GPS_EraseActivity;

public class GpsEraseUndoListener
implements View.OnClickListener {
    public final GPS_EraseActivity activity;

    public GpsEraseUndoListener(GPS_EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Log.e("TAG", "onClickUndo");
        this.activity.eraseView.undo();
        if (this.activity.eraseView.canRedo()) {
            Log.e("TAG", "if");
            this.activity.redoButton.setEnabled(true);
            this.activity.redoButton.setAlpha(1.0f);
        } else {
            Log.e("TAG", "else");
            this.activity.redoButton.setEnabled(false);
            this.activity.redoButton.setAlpha(0.3f);
        }
        // This runs after the redo button is set above, so anything it changes on that button
        // takes precedence; the redraw follows last.
        this.activity.updateButtons();
        this.activity.refreshEraseView();
    }
}
