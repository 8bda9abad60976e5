package app.ui.handlers;

import android.content.DialogInterface;

import com.belvavik.couplephotosuit.activity.TextActivity;

public class TextColorPickListener implements b.c.a.a.a_2 {
    public TextColorPickListener(TextActivity activity) {
    }

    public void a(DialogInterface dialog, int color, Integer[] allColors) {
        // The colour is kept in static textColor as well as applied to the preview.
        TextActivity.textColor = color;
        TextActivity.previewText.setTextColor(color);
    }
}
