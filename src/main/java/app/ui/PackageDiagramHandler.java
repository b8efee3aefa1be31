package app.ui;

/**
 * Export handler for package diagrams.
 * It adds no specialized handling to the base handler.
 */

public class PackageDiagramHandler extends BaseDiagramHandler {
}
