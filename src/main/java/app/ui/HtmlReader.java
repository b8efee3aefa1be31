package app.ui;

import java.io.StringReader;
import java.io.StringWriter;

import javax.swing.text.html.HTMLEditorKit;

/**
 * Reads HTML into an editable document and writes it back (the JDK's HTML kit); its listener
 * hears when the text was read.
 */
public class HtmlReader {
    private final HtmlDocumentFactory factory;

    private final HtmlDocumentListener listener;

    private final HTMLEditorKit kit = new HTMLEditorKit();

    private EditableHtmlDocument document;

    /**
     * On by default: text is read exactly as given.
     */
    private boolean preserveSpaces = true;

    public HtmlReader(HtmlDocumentFactory factory, HtmlDocumentListener listener) {
        this.factory = factory;
        this.listener = listener;
    }

    /**
     * Whether runs of white space are kept; off: they become one space.
     */
    public void setPreserveSpaces(boolean preserveSpaces) {
        this.preserveSpaces = preserveSpaces;
    }

    public void setContent(String html) throws Exception {
        document = factory.createDocument();
        // Keeps the kit from giving up on a meta charset tag in the text, which is already a
        // decoded string.
        document.putProperty("IgnoreCharsetDirective", Boolean.TRUE);
        // With spaces off, every run of white space becomes one space: "a\n  b" reads as "a b".
        kit.read(new StringReader(preserveSpaces ? html : html.replaceAll("\\s+", " ")), document, 0);
        // The listener hears about each newly read document.
        listener.onUpdate(document);
    }

    public EditableHtmlDocument getDocument() {
        return document;
    }

    /**
     * The document's body as HTML.
     */
    public String getText() throws Exception {
        StringWriter out = new StringWriter();
        // setContent must have run first, since this writes the current document.
        kit.write(out, document, 0, document.getLength());
        String html = out.toString();
        int start = html.indexOf("<body>");
        int end = html.lastIndexOf("</body>");
        // Without a body pair, the whole output is returned. Otherwise only the body's inside is
        // returned, trimmed.
        return start < 0 || end < start ? html : html.substring(start + "<body>".length(), end).trim();
    }
}
