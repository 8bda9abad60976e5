/*
 * Runnable that calls Editor_activity's static bannerAdCallback with the captured activity
 * whenever it is run, for example when posted to a handler.
 */
package app.ui.handlers;

import com.belvavik.couplephotosuit.activity.Editor_activity;

public class DeferredEditorTaskRunnable implements Runnable {

    private final Editor_activity activity;

    public DeferredEditorTaskRunnable(Editor_activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Editor_activity.bannerAdCallback(activity);
    }
}
