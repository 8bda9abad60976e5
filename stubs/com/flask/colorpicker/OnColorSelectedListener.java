// Stand-in for the colour-picker library's colour-selected listener (that library is not served).
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    /** Called with the colour just picked in the dialog's row. */
    void onColorSelected(int color);
}
