/*
 * Handles a click by redoing one editor step. The refresh calls follow redo so that they read the
 * editor's updated history.
 */
package app.ui.handlers;

import android.util.Log;
import android.view.View;

import com.belvavik.couplephotosuit.activity.GPS_EraseActivity2;

public class EraseRedoStepClickListener implements View.OnClickListener {

    public final GPS_EraseActivity2 activity;

    public EraseRedoStepClickListener(GPS_EraseActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick( View v ) {
        Log.e("TAG", "onClickRedo");
        // Redo, with the same refresh steps as the other redo listener.
        activity.eraseEditor.redo();
        activity.refreshUndoState();
        activity.refreshView();
    }
}
