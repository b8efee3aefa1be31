package app.ui;

/**
 * Export rows of a "         "DeploymentSpecification", DeploymentSpecHandler.class" element: its ID, name and documentation.
 */
public class DeploymentSpecHandler extends AttributeHandler {
}
