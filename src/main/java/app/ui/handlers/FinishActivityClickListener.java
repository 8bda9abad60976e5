/*
 * Closes the grid single-view screen when the attached view is clicked, by calling finish on the
 * activity given at construction.
 */
package app.ui.handlers;

import android.view.View;

import com.belvavik.couplephotosuit.activity.Grid_SingleView_Activity;

public class FinishActivityClickListener implements View.OnClickListener {
    private final Grid_SingleView_Activity activity;

    public FinishActivityClickListener(Grid_SingleView_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
