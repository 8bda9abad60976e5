/*
 * Ads SDK initialization callback with an empty body that does not keep the activity argument, so
 * completing initialization has no effect here.
 */
package app.ui.handlers;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.belvavik.couplephotosuit.activity.MainActivity;

public class MainAdListener
implements OnInitializationCompleteListener {
    public MainAdListener(MainActivity activity) {
    }

    public void onInitializationComplete(InitializationStatus status) {
    }
}
