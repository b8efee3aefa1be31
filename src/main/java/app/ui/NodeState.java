package app.ui;

/**
 * A state an object node is required to be in. Its values are the model properties of the same names.
 */
public class NodeState extends ModelElement {

    /**
     * Public no-argument constructor; the class adds no fields of its own.
     */
    public NodeState() {
    }
}
