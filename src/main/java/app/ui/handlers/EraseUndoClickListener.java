/*
 * Undoes one editor step and then enables or dims the undo button to match what is left to undo.
 */
package app.ui.handlers;

import android.util.Log;
import android.view.View;

import com.belvavik.couplephotosuit.activity.GPS_EraseActivity2;

public class EraseUndoClickListener implements View.OnClickListener {
    public final GPS_EraseActivity2 activity;

    public EraseUndoClickListener(GPS_EraseActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.e("TAG", "onClickUndo");
        activity.eraseEditor.undo();
        
        // canUndo is checked after undo, so the button is disabled at alpha 0.3 once the last step
        // has been undone.
        if (activity.eraseEditor.canUndo()) {
            Log.e("TAG", "if");
            activity.undoButton.setEnabled(true);
            activity.undoButton.setAlpha(1.0f);
        } else {
            Log.e("TAG", "else");
            activity.undoButton.setEnabled(false);
            activity.undoButton.setAlpha(0.3f);
        }
        
        // The activity's own refresh runs after the button has been updated here.
        activity.refreshUndoState();
        activity.refreshView();
    }
}
