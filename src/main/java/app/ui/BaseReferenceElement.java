package app.ui;

/**
 * A diagram that refers to model content held elsewhere, in one of several modes.
 */
public class BaseReferenceElement extends ContentNode {
    private int mode;

    /**
     * The mode is stored as given, and no range is checked here.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
