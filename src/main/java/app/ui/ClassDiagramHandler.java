package app.ui;

/**
 * Export handler for {@link ContentNode}s of type ClassDiagram.
 * It adds no specialized handling to the base handler.
 */

public class ClassDiagramHandler extends BaseDiagramHandler {
}
