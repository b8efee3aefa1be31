/*
 * Integer mode and state codes; ModelSettings maps option values 0, 1 and 2 onto these modes.
 */
package app.ui;

public interface ChangeTypes {
    public static final int MODE_NONE = 0;
    public static final int MODE_SINGLE = 1;
    public static final int MODE_FULL = 3;
    public static final int STATE_NONE = 0;
    public static final int STATE_SINGLE = 1;
}
