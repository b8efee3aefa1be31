package app.ui;

/**
 * Export handler for State diagrams.
 * It adds no specialized handling to the base handler.
 */

public class StateDiagramHandler extends BaseDiagramHandler {
}
