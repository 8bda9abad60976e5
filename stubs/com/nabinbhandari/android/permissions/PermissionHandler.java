// Stand-in for the runtime-permission helper's result handler (that helper is not served).
package com.nabinbhandari.android.permissions;

import android.content.Context;

import java.util.ArrayList;

public abstract class PermissionHandler {
    /** Called when every permission asked for is granted. */
    public abstract void onGranted();

    /** Called with the permissions that are not granted. */
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }
}
