// Stand-in for the runtime-permission helper (that helper is not served): it checks each
// permission against the context and answers at once, without asking the person.
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;

public class Permissions {
    public static void check(Context context, String[] permissions, String rationale, Object options,
            PermissionHandler handler) {
        // Ignores rationale and options, which the helper uses to explain and configure its
        // request.
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            handler.onGranted();
        } else {
            handler.onDenied(context, denied);
        }
    }
}
