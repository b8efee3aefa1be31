package app.ui;

/**
 * Export handler of an element shown with its documentation only.
 */
public class ElementHandler extends AttributeHandler {
}
