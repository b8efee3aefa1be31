package app.ui;

/**
 * A published element that is a text (ServiceFactory); this program has none.
 */
public interface TextElement {
}
