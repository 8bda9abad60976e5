/*
 * Runnable that starts Share_Activity's static share flow for the stored activity, so sharing can
 * be deferred by posting it.
 */
package app.ui.handlers;

import com.belvavik.couplephotosuit.activity.Share_Activity;

public class ShareRunnable
implements Runnable {
    public final Share_Activity activity;

    public ShareRunnable(Share_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Share_Activity.startShare(this.activity);
    }
}
