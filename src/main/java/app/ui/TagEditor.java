package app.ui;

import java.awt.Component;

/**
 * Edits a tagged value's longer text in a window of its own; null when the user cancels.
 */
public interface TagEditor {
    /**
     * Callers must take null as a cancel, not as empty text.
     */
    String editText(Component parent, String title, String text);
}
