package app.ui.handlers;

import com.flask.colorpicker.OnColorSelectedListener;

import com.belvavik.couplephotosuit.activity.TextActivity;

/**
 * Listener with an empty onColorSelected; the activity argument is not kept.
 */
public class TextEmptyListener implements OnColorSelectedListener {

    public TextEmptyListener(TextActivity activity) {
    }

    public void onColorSelected(int color) {
    }
}
