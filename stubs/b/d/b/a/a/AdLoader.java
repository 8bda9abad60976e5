// Stand-in for the ad SDK's native-ad loader (a plain stand-in: no ad network is reached).
// No native ad is ever delivered: each load reports a failure to the ad listener.
package b.d.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import b.d.b.a.a.b.i;

public class AdLoader {
    private final i.a_2 loadedListener;
    private final b_2 adListener;

    public AdLoader(Context context, String adUnitId, i.a_2 loadedListener, b_2 adListener) {
        this.loadedListener = loadedListener;
        this.adListener = adListener;
    }

    public void a(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adListener.a(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }
}
