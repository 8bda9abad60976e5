/*
 * Redoes one editor step, then has the activity refresh its undo controls and the view so both
 * match the editor's new history.
 */
package app.ui.handlers;

import android.util.Log;
import android.view.View;

import com.belvavik.couplephotosuit.activity.GPS_EraseActivity2;

public class EraseRedoClickListener implements View.OnClickListener {

    public final GPS_EraseActivity2 activity;

    public EraseRedoClickListener(GPS_EraseActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick( View v ) {
        Log.e("TAG", "onClickRedo");
        activity.eraseEditor.redo();
        activity.refreshUndoState();
        activity.refreshView();
    }
}
