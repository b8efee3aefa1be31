package app.ui;

/**
 * The layout data of an imported row's shape, handed to the bounds updater.
 */
public class Helper {
    /**
     * Holds no state; this constructor is the class's only member.
     */
    public Helper() {
    }
}
