package app.ui;

/**
 * A container shape, such as a package or class drawn with its contents, that belongs to another
 * container shape; the owner takes it with addOwned.
 */
public class OwnedContainer extends Document2 {

    /**
     * Adds no state or behaviour to Document2; only its type differs.
     */
    public OwnedContainer() {
    }
}
