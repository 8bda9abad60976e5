/*
 * Completes a free-form crop. The cropped bitmap is stored in CoupleTraditionalLayout's man slot
 * when lastRequestCode is 1 or in its woman slot when it is 2, and the activity is finished with
 * RESULT_OK.
 */
package app.ui.handlers;

import android.app.Activity;

import com.belvavik.couplephotosuit.activity.CoupleTraditionalLayout;
import com.belvavik.couplephotosuit.activity.FreeCropActivity;

public class FreeCropRunnable
implements Runnable {
    public final FreeCropActivity activity;

    public FreeCropRunnable(FreeCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (CoupleTraditionalLayout.lastRequestCode == 1) {
            CoupleTraditionalLayout.manBitmap = this.activity.getCroppedBitmap(this.activity.cropSource);
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
        } else if (CoupleTraditionalLayout.lastRequestCode == 2) {
            CoupleTraditionalLayout.womanBitmap = this.activity.getCroppedBitmap(this.activity.cropSource);
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
        }
        // These steps run for any request code, including values other than 1 or 2, where no
        // result is set and the activity is not finished; they clear the image view and the crop
        // state and dismiss the progress dialog.
        this.activity.cropImageView.setImageBitmap(null);
        this.activity.clearCrop();
        this.activity.progressDialog.dismiss();
    }
}
