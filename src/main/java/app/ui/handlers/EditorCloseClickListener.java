/*
 * Click listener that finishes the editor activity outright, bypassing the back-press handling
 * that EditorBackClickListener goes through.
 */
package app.ui.handlers;

import android.view.View;

import com.belvavik.couplephotosuit.activity.Editor_activity;

public class EditorCloseClickListener implements View.OnClickListener {
    public final Editor_activity activity;

    public EditorCloseClickListener(Editor_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
