// Stand-in for the colour-picker library's colour-selected listener (that library is not served).
package b.c.a;

public interface g {
    /** Called with the colour just picked in the dialog's row. */
    void a(int color);
}
