package app.ui;

import java.io.IOException;

/**
 * Writes published pages to their files.
 */
public class ReportWriter {
    private ReportWriter() {
    }

    /**
     * Writes the page as it stands; an IOException goes to the caller.
     */
    public static void write(HtmlPage page) throws IOException {
        page.write();
    }
}
