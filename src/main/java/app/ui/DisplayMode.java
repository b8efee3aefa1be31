package app.ui;

/**
 * When a text of the flow-of-events editor is drawn in the alternate style: a read-only text is.
 */
public class DisplayMode {
    /**
     * Holds no state, so this one instance serves every editor.
     */
    public static final DisplayMode READ_ONLY = new DisplayMode();

    public boolean isActive(StyledTextArea editor) {
        return !editor.isEditable();
    }

    /** Whether references to step containers are drawn as plain text: never here. */
    public boolean isStepEnabled(StyledTextArea editor) {
        return false;
    }
}
