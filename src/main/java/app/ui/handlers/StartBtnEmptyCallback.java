/*
 * Video lifecycle callback whose end event does nothing; the activity passed to the constructor is
 * not stored.
 */
package app.ui.handlers;

import com.google.android.gms.ads.VideoController;

import com.belvavik.couplephotosuit.activity.StartBtnActivity;

public class StartBtnEmptyCallback extends VideoController.VideoLifecycleCallbacks {

    public StartBtnEmptyCallback(StartBtnActivity activity) {
    }

    @Override
    public void onVideoEnd() {
    }
}
