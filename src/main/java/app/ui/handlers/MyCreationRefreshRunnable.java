/*
 * Runnable that calls MyCreationActivity's static refreshCreations with the stored activity, so
 * the refresh can be posted and run later.
 */
package app.ui.handlers;

import com.belvavik.couplephotosuit.activity.MyCreationActivity;

public class MyCreationRefreshRunnable
implements Runnable {
    public final MyCreationActivity activity;

    public MyCreationRefreshRunnable(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MyCreationActivity.refreshCreations(this.activity);
    }
}
