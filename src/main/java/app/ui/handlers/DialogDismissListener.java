/*
 * Closes the dialog this listener was built with whenever the attached view is clicked; dismissing
 * is the only action taken.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;

import com.belvavik.couplephotosuit.activity.CoupleTraditionalLayout;

public class DialogDismissListener implements View.OnClickListener {
    private final Dialog dialog;

    public DialogDismissListener(CoupleTraditionalLayout activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
