/*
 * Click listener that routes a tap to the editor's onBackPressed, so the tap follows the
 * activity's own back handling instead of finishing it directly.
 */
package app.ui.handlers;

import android.view.View;

import com.belvavik.couplephotosuit.activity.Editor_activity;

public class EditorBackClickListener implements View.OnClickListener {
    public final Editor_activity activity;

    public EditorBackClickListener(Editor_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
