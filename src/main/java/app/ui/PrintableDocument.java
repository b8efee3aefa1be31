package app.ui;

import java.awt.print.Printable;
import java.util.Date;

/**
 * A document the print service prints page by page: its page setup, the header and footer bands
 * drawn on each page and the date and time they show.
 */
public abstract class PrintableDocument implements Printable {
    protected PageSetup pageSetup;

    protected DocumentPane header;

    protected DocumentPane footer;

    protected Date date;

    /**
     * Readies the document for a print run: the pages show the time of this run.
     */
    public void prepareLayout() {
        // Taken once here, so every page of a run shows the same time; null before the first call.
        date = new Date();
    }

    public PageSetup getPageSetup() {
        return pageSetup;
    }
}
