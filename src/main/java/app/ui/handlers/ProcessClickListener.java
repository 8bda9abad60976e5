/*
 * Starts processing the woman image: without one it shows a toast; otherwise it opens a progress
 * dialog and posts LaunchEraseRunnable to run 300 ms later.
 */
package app.ui.handlers;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.belvavik.couplephotosuit.activity.CoupleTraditionalLayout;

public class ProcessClickListener implements View.OnClickListener {

    public final CoupleTraditionalLayout layout;

    public ProcessClickListener(CoupleTraditionalLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        if (layout.womenImage.getDrawable() == null) {
            Toast.makeText(layout, "Please Select Girl Image...", Toast.LENGTH_SHORT).show();
        } else {
            // Stored on the layout so that LaunchEraseRunnable can dismiss it after launching the
            // erase screen.
            layout.progressDialog = ProgressDialog.show(layout, "Please Wait",
                    "Image is processing");
            layout.handler.postDelayed(new LaunchEraseRunnable(this), 300);
        }
    }
}
