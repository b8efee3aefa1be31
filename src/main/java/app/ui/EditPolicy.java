package app.ui;

/**
 * Whether a text of the flow-of-events editor is drawn as selected: while it is highlighted.
 */
public class EditPolicy {
    public static final EditPolicy HIGHLIGHTED = new EditPolicy();

    public boolean check(StyledTextArea editor) {
        return editor.isHighlighted();
    }
}
