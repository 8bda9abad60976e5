/*
 * Removes the clipart from its parent FrameLayout when the delete button is tapped, unless the
 * clipart is locked.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.FrameLayout;

public class DeleteClickListener implements View.OnClickListener {

    public final ClipartView clipartView;

    public DeleteClickListener(ClipartView clipartView) {
        this.clipartView = clipartView;
    }

    @Override
    public void onClick(View v) {
        if (!clipartView.locked) {
            clipartView.parent = (FrameLayout) clipartView.getParent();
            // The parent's click runs before removal, while the clipart is still attached.
            clipartView.parent.performClick();
            clipartView.parent.removeView(clipartView.root);
        }
    }
}
