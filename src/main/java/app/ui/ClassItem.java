package app.ui;

/**
 * The shape of a Class on a diagram.
 */
public class ClassItem extends ConnectorEnd {

    /**
     * Adds nothing to ConnectorEnd; only the type tells a Class shape apart.
     */
    public ClassItem() {
    }
}
