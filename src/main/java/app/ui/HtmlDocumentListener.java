package app.ui;

/**
 * Hears that an editable HTML document changed.
 */
public interface HtmlDocumentListener {
    /**
     * Called with the document just read, after all its content is in.
     */
    void onUpdate(EditableHtmlDocument document);
}
