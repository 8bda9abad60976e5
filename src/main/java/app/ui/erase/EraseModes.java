/*
 * Constants that EraseEditor compares its mode with; ZOOM leaves pixels alone and the others edit
 * them.
 */
package app.ui.erase;

/**
 * Modes of EraseEditor. Erase is 0, which the handlers write as a literal.
 */
public class EraseModes {
    public static final int REPAIR = 1;
    public static final int MAGIC = 2;
    public static final int MAGIC_REPAIR = 3;
    public static final int ZOOM = 4;
    // The screens open in erase.
    public static final int DEFAULT_MODE = 0;
}
