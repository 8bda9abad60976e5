/*
 * Dismisses the dialog it was built with when the bound view is clicked. It keeps only the dialog;
 * the activity argument is not stored.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;

import com.belvavik.couplephotosuit.activity.MainActivity;

public class CloseDialogListener implements View.OnClickListener {

    private final Dialog dialog;

    public CloseDialogListener(MainActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
