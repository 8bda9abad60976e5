/*
 * Volley success callback that casts the response to String and parses it in an AppListParser on a
 * new thread, which keeps JSON work off the main thread that delivers Volley responses.
 */
package app.ui.handlers;

import com.android.volley.Response;
import com.belvavik.couplephotosuit.activity.MainActivity;

public class AppListResponseListener
implements Response.Listener {
    public final MainActivity activity;

    public AppListResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        new Thread(new AppListParser(this, (String)response)).start();
    }
}
