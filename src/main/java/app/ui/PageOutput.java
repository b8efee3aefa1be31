package app.ui;

/**
 * What an exporter writes for a page (ServiceFactory); this program writes none.
 */
public interface PageOutput {
}
