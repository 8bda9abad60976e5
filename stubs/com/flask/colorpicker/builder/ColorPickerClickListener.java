// Stand-in for the colour-picker library's OK-button listener (that library is not served).
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    /** Called on OK with the picked colour and every colour the dialog offered. */
    void onClick(DialogInterface dialog, int color, Integer[] colours);
}
