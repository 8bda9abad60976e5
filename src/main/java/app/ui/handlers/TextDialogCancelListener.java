/*
 * Dialog button handler with an empty click body; the activity passed to the constructor is not
 * kept.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import com.belvavik.couplephotosuit.activity.TextActivity;

public class TextDialogCancelListener implements DialogInterface.OnClickListener {
    public TextDialogCancelListener(TextActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
