/*
 * Runs after the delay posted by ProcessClickListener. It saves the woman bitmap through
 * GPS_EraseActivity.saveProfileImage, starts GPS_EraseActivity2 for a result with request code
 * 108, then dismisses the progress dialog the listener opened.
 */
package app.ui.handlers;

import android.content.Intent;

import com.belvavik.couplephotosuit.activity.CoupleTraditionalLayout;
import com.belvavik.couplephotosuit.activity.GPS_EraseActivity;
import com.belvavik.couplephotosuit.activity.GPS_EraseActivity2;

public class LaunchEraseRunnable implements Runnable {

    public final ProcessClickListener host;

    public LaunchEraseRunnable(ProcessClickListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        CoupleTraditionalLayout activity = host.layout;
        GPS_EraseActivity.saveProfileImage(activity, CoupleTraditionalLayout.womanBitmap);
        activity.startActivityForResult(new Intent(activity, GPS_EraseActivity2.class), 108);
        host.layout.progressDialog.dismiss();
    }
}
