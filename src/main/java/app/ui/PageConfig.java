package app.ui;

/**
 * How a print is laid out over pages: the rows and columns of pages, the order of the pages and
 * the header and footer documents.
 */
public interface PageConfig {
    int getRows();

    int getColumns();

    /**
     * 1 when the pages are numbered down each column first, else across each row first.
     */
    int getCurrentPage();

    /**
     * Three documents per band, one for each of its left, center and right parts.
     */
    void setHeaders(javax.swing.text.StyledDocument left, javax.swing.text.StyledDocument center,
            javax.swing.text.StyledDocument right);

    void setFooters(javax.swing.text.StyledDocument left, javax.swing.text.StyledDocument center,
            javax.swing.text.StyledDocument right);

    void setScale(float scale);
}
