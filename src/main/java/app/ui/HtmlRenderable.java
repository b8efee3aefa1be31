package app.ui;

import javax.swing.text.AttributeSet;

/**
 * A part of a published page that can put itself into an editable HTML document.
 */
public interface HtmlRenderable {
    /**
     * The offset counts document characters; the attributes apply to the inserted text.
     */
    void insertInto(EditableHtmlDocument document, int offset, AttributeSet attributes) throws Exception;
}
