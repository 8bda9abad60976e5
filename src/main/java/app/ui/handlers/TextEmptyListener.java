package app.ui.handlers;

import com.belvavik.couplephotosuit.activity.TextActivity;

/**
 * Listener with an empty a(position); the activity argument is not kept.
 */
public class TextEmptyListener implements b.c.a.g {

    public TextEmptyListener(TextActivity activity) {
    }

    public void a(int position) {
    }
}
