/*
 * Click listener that dismisses the dialog it was given; the StartBtnActivity argument is accepted
 * but not stored.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;

import com.belvavik.couplephotosuit.activity.StartBtnActivity;

public class StartDismissListener
implements View.OnClickListener {
    public final Dialog dialog;

    public StartDismissListener(StartBtnActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
