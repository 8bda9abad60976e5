/*
 * Checks the activity's permissions on click. A StartBtnPermissionCallback holding this listener
 * then proceeds when they are granted, or shows a toast when they are denied.
 */
package app.ui.handlers;

import android.view.View;

import com.nabinbhandari.android.permissions.Permissions;

import com.belvavik.couplephotosuit.activity.StartBtnActivity;

public class StartBtnPermissionClickListener implements View.OnClickListener {

    public final StartBtnActivity activity;

    public StartBtnPermissionClickListener(StartBtnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Permissions.check(activity, activity.permissions, null, null, new StartBtnPermissionCallback(this));
    }
}
