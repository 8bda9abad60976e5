/*
 * Handles the boy-image button on CoupleTraditionalLayout. It warns with a toast if no boy image
 * is shown yet. Otherwise it shows a progress dialog and schedules StartGpsEraseRunnable on the
 * layout's handler.
 */
package app.ui.handlers;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.belvavik.couplephotosuit.activity.CoupleTraditionalLayout;

public class BoyImageProcessListener implements View.OnClickListener {

    /**
     * Package-private so StartGpsEraseRunnable can reach the same layout through this listener.
     */
    final CoupleTraditionalLayout layout;

    public BoyImageProcessListener(CoupleTraditionalLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (layout.manImage.getDrawable() == null) {
            Toast.makeText(layout, "Please Select Boy Image...", Toast.LENGTH_SHORT).show();
        } else {
            layout.progressDialog = ProgressDialog.show(layout, "Please Wait", "Image is processing");
            // postDelayed returns at once, so the progress dialog is already assigned and on
            // screen when the runnable runs 300 ms later and dismisses it.
            layout.handler.postDelayed(new StartGpsEraseRunnable(this), 300L);
        }
    }
}
