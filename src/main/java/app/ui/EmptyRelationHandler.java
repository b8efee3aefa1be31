package app.ui;

/**
 * Export handler for relations.
 */

public class EmptyRelationHandler extends EmptyElementHandler {
}
