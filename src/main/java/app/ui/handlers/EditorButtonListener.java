/*
 * Click handler for Editor_activity that clears the selection of every overlay, delegating all of
 * the work to deselectAllOverlays.
 */
package app.ui.handlers;

import android.view.View;

import com.belvavik.couplephotosuit.activity.Editor_activity;

public class EditorButtonListener implements View.OnClickListener {

    private final Editor_activity activity;

    public EditorButtonListener(Editor_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.deselectAllOverlays();
    }
}
