// Stand-in for the colour-picker library's OK-button listener (that library is not served).
package b.c.a.a;

import android.content.DialogInterface;

public interface a_2 {
    /** Called on OK with the picked colour and every colour the dialog offered. */
    void a(DialogInterface dialog, int color, Integer[] colours);
}
