package app.ui;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * HTML a page's writer gets, placed at the end of its body.
 */
public class PageContent {
    private final StringWriter text = new StringWriter();

    private final PrintWriter writer = new PrintWriter(text);

    public PrintWriter getWriter() {
        return writer;
    }

    public String getText() {
        // Flushes the PrintWriter so everything written so far is in the text.
        writer.flush();
        return text.toString();
    }
}
