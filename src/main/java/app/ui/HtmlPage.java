package app.ui;

import java.io.IOException;

/**
 * A published HTML page: its document (head and body), the content written after the body's
 * elements, and the file it goes to.
 */
public interface HtmlPage {
    HtmlDocument getDocument();

    PageContent getContent();

    /**
     * Writes the page to its file.
     */
    void write() throws IOException;

    /**
     * HtmlPageFile closes the writer of its page content here.
     */
    void close();
}
