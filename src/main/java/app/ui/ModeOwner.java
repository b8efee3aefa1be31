package app.ui;

/**
 * An element with an integer "mode" (an expansion region's kind); see {@link ModeNames}.
 */
public interface ModeOwner {
    /**
     * A code as listed in ModeNames.
     */
    int getMode();
}
