// Stand-in for the runtime-permission helper (that helper is not served): it checks each
// permission against the context and answers at once, without asking the person.
package b.f.a.a;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;

public class b_2 {
    public static void a(Context context, String[] permissions, String rationale, Object options, a_2 handler) {
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            handler.a();
        } else {
            handler.b(context, denied);
        }
    }
}
