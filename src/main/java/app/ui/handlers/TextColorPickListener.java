/*
 * Colour picker confirm handler that stores the chosen colour in TextActivity's static textColor
 * and applies it to the static preview text at once.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

import com.belvavik.couplephotosuit.activity.TextActivity;

public class TextColorPickListener implements ColorPickerClickListener {
    public TextColorPickListener(TextActivity activity) {
    }

    public void onClick(DialogInterface dialog, int color, Integer[] allColors) {
        TextActivity.textColor = color;
        TextActivity.previewText.setTextColor(color);
    }
}
