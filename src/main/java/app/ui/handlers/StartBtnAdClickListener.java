package app.ui.handlers;

import android.view.View;

import com.belvavik.couplephotosuit.activity.StartBtnActivity;

/**
 * Passes activity.permissions to b.f.a.a.b_2.a with a CameraPermissionCallback bound to this
 * listener.
 */
public class StartBtnAdClickListener implements View.OnClickListener {
    public final StartBtnActivity activity;

    public StartBtnAdClickListener(StartBtnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        b.f.a.a.b_2.a(activity, activity.permissions, null, null, new CameraPermissionCallback(this));
    }
}
