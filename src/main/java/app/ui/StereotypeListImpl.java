package app.ui;

/**
 * The stereotypes applied to one element.
 */
public class StereotypeListImpl extends StereotypeList {
    /**
     * The element whose stereotypes these are, fixed at construction.
     */
    private final ModelElement owner;

    public StereotypeListImpl(ModelElement owner) {
        this.owner = owner;
    }
}
