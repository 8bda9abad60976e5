/*
 * Volley error callback that only prints the error's stack trace. The activity argument is
 * ignored, so a failed request sends no message to MainActivity's handler.
 */
package app.ui.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belvavik.couplephotosuit.activity.MainActivity;

public class ErrorLogListener
implements Response.ErrorListener {
    public ErrorLogListener(MainActivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        volleyError.printStackTrace();
    }
}
