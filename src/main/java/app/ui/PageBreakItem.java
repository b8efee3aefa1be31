package app.ui;

/**
 * The page break as an item of a page.
 */
public class PageBreakItem extends PageBreakPanel {
}
