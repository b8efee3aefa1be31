package app.ui;

import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

/**
 * An HTML document (the JDK's) whose elements can be given new attributes.
 */
public class EditableHtmlDocument extends HTMLDocument {

    /**
     * Gives the element of the tag the attributes, replacing those of the same names.
     */
    public void insertElement(Element element, AttributeSet attributes, HTML.Tag tag) {
        writeLock();
        try {
            ((AbstractDocument.AbstractElement) element).addAttributes(attributes);
        } finally {
            writeUnlock();
        }
    }

    public Element getRootElement() {
        return getDefaultRootElement();
    }
}
