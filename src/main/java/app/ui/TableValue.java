package app.ui;

/**
 * A table cell's value that says how it shows: as text, as HTML-escaped text, and whether the
 * cell edits it.
 */
public interface TableValue {
    String getDisplayText();

    /**
     * The same text with HTML special characters escaped, for HTML-rendered cells.
     */
    String getEscapedText();

    boolean isEditable();
}
