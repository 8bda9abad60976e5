// Stand-in for the ad SDK's entry point (a plain stand-in: no ad network is reached).
package b.d.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import b.d.b.a.a.e.b_2;
import b.d.b.a.a.e.c_2;

public class MobileAds {
    /** Initialises the SDK; the listener hears the (empty) status on the main thread. */
    public static void initialize(Context context, final c_2 listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(new b_2());
            }
        });
    }
}
