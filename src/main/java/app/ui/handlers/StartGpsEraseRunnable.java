/*
 * Delayed step of BoyImageProcessListener. It hands the layout's static manBitmap to
 * GPS_EraseActivity.saveProfileImage, opens GPS_EraseActivity for a result and dismisses the
 * progress dialog the listener showed.
 */
package app.ui.handlers;

import android.content.Intent;

import com.belvavik.couplephotosuit.activity.CoupleTraditionalLayout;
import com.belvavik.couplephotosuit.activity.GPS_EraseActivity;

public class StartGpsEraseRunnable implements Runnable {

    private final BoyImageProcessListener listener;

    public StartGpsEraseRunnable(BoyImageProcessListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // The bitmap is handed over before the erase screen is started, and the call runs on the
        // same thread before startActivityForResult.
        GPS_EraseActivity.saveProfileImage(listener.layout, CoupleTraditionalLayout.manBitmap);
        // 107 is the request code for the erase screen result
        listener.layout.startActivityForResult(new Intent(listener.layout, GPS_EraseActivity.class), 107);
        // progressDialog was assigned by the listener before this runnable was posted, so it is
        // set by the time this line runs.
        listener.layout.progressDialog.dismiss();
    }
}
