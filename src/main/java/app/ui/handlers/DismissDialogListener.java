/*
 * Dialog button handler that only dismisses the dialog it is invoked on, so the same instance
 * works for any dialog it is attached to.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import com.belvavik.couplephotosuit.activity.Grid_SingleView_Activity;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public DismissDialogListener(Grid_SingleView_Activity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
