package app.ui;

/**
 * The input mode a handler starts in: the pointer selects and pans.
 */
public class DefaultMode {
    public String getName() {
        return "Default";
    }
}
