/*
 * Dialog button handler for Grid_SingleView_Activity that acts on a page position fixed when the
 * listener was created, not read at click time.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import com.belvavik.couplephotosuit.activity.Grid_SingleView_Activity;

public class ConfirmPositionDialogListener implements DialogInterface.OnClickListener {

    private final Grid_SingleView_Activity activity;
    private final int position;

    public ConfirmPositionDialogListener(Grid_SingleView_Activity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The activity handles the confirmed position first, and then the pager adapter is
        // refreshed so the pages show the result.
        activity.onPositionConfirmed(position);
        activity.pagerAdapter.refresh();
    }
}
