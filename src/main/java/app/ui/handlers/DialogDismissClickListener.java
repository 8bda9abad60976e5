/*
 * Click listener that dismisses the dialog it was built with; the Editor_activity argument is
 * accepted but not stored, so only the dialog is kept.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;

import com.belvavik.couplephotosuit.activity.Editor_activity;

public class DialogDismissClickListener
implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissClickListener(Editor_activity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
