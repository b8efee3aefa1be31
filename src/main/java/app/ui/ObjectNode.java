package app.ui;

/**
 * An object node, such as a business process data object. Its values are the model properties of the same names.
 */
public class ObjectNode extends ModelElement {

    public ObjectNode() {
    }

    public NodeState getState() {
        // The cast fails unless the state property holds a NodeState or null.
        return (NodeState) getModelPropertyAsMetaModelElement("state");
    }
}
