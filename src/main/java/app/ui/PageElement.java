package app.ui;

/**
 * A published element that is a page (ServiceFactory); this program has none.
 */
public interface PageElement {
}
