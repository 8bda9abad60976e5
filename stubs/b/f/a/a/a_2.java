// Stand-in for the runtime-permission helper's result handler (that helper is not served).
package b.f.a.a;

import android.content.Context;

import java.util.ArrayList;

public abstract class a_2 {
    /** Called when every permission asked for is granted. */
    public abstract void a();

    /** Called with the permissions that are not granted. */
    public void b(Context context, ArrayList<String> deniedPermissions) {
    }
}
