package app.ui;

/**
 * The shape of a Package on a diagram.
 */
public class PackageItem extends ConnectorEnd {

    /**
     * Adds no state or behaviour to ConnectorEnd beyond its type.
     */
    public PackageItem() {
    }
}
