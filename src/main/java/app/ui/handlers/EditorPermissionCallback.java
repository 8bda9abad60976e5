/*
 * Result handler for a permission request made by the editor. On grant it hides all editing panels
 * and then saves, in that order, both through static helpers on Editor_activity. On denial it only
 * shows a short toast asking for the permission, and nothing is saved.
 */
package app.ui.handlers;

import android.content.Context;
import android.widget.Toast;

import com.nabinbhandari.android.permissions.PermissionHandler;

import com.belvavik.couplephotosuit.activity.Editor_activity;

import java.util.ArrayList;

public class EditorPermissionCallback
extends PermissionHandler {
    public final Editor_activity activity;

    public EditorPermissionCallback(Editor_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        Editor_activity.hideAllPanelsCallback(this.activity);
        Editor_activity.saveCallback(this.activity);
    }

    @Override
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
        Toast.makeText(this.activity, "Allow Permission First !", Toast.LENGTH_SHORT).show();
    }
}
