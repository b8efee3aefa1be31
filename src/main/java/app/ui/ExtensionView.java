package app.ui;

import javax.swing.JComponent;

/**
 * The view of one node of the flow-of-events editor: its text area.
 */
public class ExtensionView {
    final StyledTextArea editor;

    public ExtensionView(StyledTextArea editor) {
        this.editor = editor;
    }

    public JComponent getComponent() {
        // The text area itself is the component placed in the editor.
        return editor;
    }
}
