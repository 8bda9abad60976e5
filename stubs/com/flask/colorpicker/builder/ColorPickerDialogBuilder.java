// Stand-in for the colour-picker library's dialog builder (that library is not served): a dialog
// offering a row of colours. A pick calls onColorSelected(color); OK calls onClick(dialog, color,
// colours) with the last pick (the first colour if none); cancel calls the listener it was given.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;

import com.flask.colorpicker.OnColorSelectedListener;

public class ColorPickerDialogBuilder {
    public static final Integer[] COLOURS = {
            0xFF000000, 0xFFFFFFFF, 0xFFFF0000, 0xFF00C000, 0xFF0000FF, 0xFFFFEB3B, 0xFFFF00FF
    };

    private final AlertDialog.Builder builder;
    private final LinearLayout row;
    private OnColorSelectedListener pickListener;
    private int color = COLOURS[0];

    public ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
        // Offers a fixed row of seven swatches, where the library's dialog draws a colour wheel
        // with optional lightness and alpha sliders.
        row = new LinearLayout(context);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        for (Integer colour : COLOURS) {
            View swatch = new View(context);
            swatch.setBackgroundColor(colour);
            swatch.setOnClickListener(new SwatchClick(colour));
            row.addView(swatch, new LinearLayout.LayoutParams(size, size));
        }
        builder.setView(row);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        pickListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(String text, final ColorPickerClickListener listener) {
        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onClick(dialog, color, COLOURS);
            }
        });
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog build() {
        return builder.create();
    }

    class SwatchClick implements View.OnClickListener {
        final int colour;

        SwatchClick(int colour) {
            this.colour = colour;
        }

        @Override
        public void onClick(View view) {
            color = colour;
            if (pickListener != null) {
                pickListener.onColorSelected(colour);
            }
        }
    }
}
