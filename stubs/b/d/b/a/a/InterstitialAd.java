// Stand-in for the ad SDK's interstitial (a plain stand-in: no ad network is reached).
// No ad ever loads, so a() stays false and every screen goes its no-ad way.
package b.d.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private String adUnitId;
    private b_2 listener;

    /** The loader: a_5.a(request) loads, a_5.c() shows. */
    public final Loader a_5 = new Loader();

    public InterstitialAd(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the listener. */
    public void a(b_2 listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded: never. */
    public boolean a() {
        return false;
    }

    public class Loader {
        public void a(AdRequest request) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.a(AdRequest.ERROR_CODE_NO_FILL);
                    }
                }
            });
        }

        /** Shows the ad, if one were loaded. */
        public void c() {
        }
    }
}
