package app.ui;

/**
 * Export rows of a "         "ActivityParameterNode", ActivityParameterNodeHandler.class" element: its ID, name and documentation.
 */
public class NodeHandler extends AttributeHandler {
}
