package app.ui.handlers;

import com.belvavik.couplephotosuit.activity.MainActivity;

/**
 * The activity argument is ignored, and the callback does nothing with the status.
 */
public class MainAdListener
implements b.d.b.a.a.e.c_2 {
    public MainAdListener(MainActivity activity) {
    }

    public void a(b.d.b.a.a.e.b_2 status) {
    }
}
