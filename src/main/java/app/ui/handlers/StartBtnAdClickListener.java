/*
 * Click handler on the start screen that starts a permission check with no rationale text and no
 * options. The public activity field is how a callback holding this listener reaches the activity.
 */
package app.ui.handlers;

import android.view.View;

import com.nabinbhandari.android.permissions.Permissions;

import com.belvavik.couplephotosuit.activity.StartBtnActivity;

/**
 * Passes activity.permissions to Permissions.check with a CameraPermissionCallback bound to this
 * listener.
 */
public class StartBtnAdClickListener implements View.OnClickListener {
    public final StartBtnActivity activity;

    public StartBtnAdClickListener(StartBtnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Permissions.check(activity, activity.permissions, null, null, new CameraPermissionCallback(this));
    }
}
