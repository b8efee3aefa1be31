package app.ui;

/**
 * Export handler for {@link ContentNode}s of type ERDiagram and ORMDiagram.
 * It adds no specialized handling to the base handler.
 */

public class ERDiagramHandler extends BaseDiagramHandler {
}
