package app.ui;

/**
 * Makes the editable documents HTML is read into.
 */
public class HtmlDocumentFactory {
    public EditableHtmlDocument createDocument() {
        // A new document on each call, so each read gets a fresh document.
        return new EditableHtmlDocument();
    }
}
