package app.ui;

import java.awt.Color;

/**
 * The colours of a text of the flow-of-events editor.
 */
public class TextColors {
    private final StyledTextArea editor;

    TextColors(StyledTextArea editor) {
        this.editor = editor;
    }

    /** The colour of text drawn over the highlighted background. */
    public Color background() {
        // Read from the editor on each call, so it follows changes to its selected-text colour.
        return editor.getSelectedTextColor();
    }
}
