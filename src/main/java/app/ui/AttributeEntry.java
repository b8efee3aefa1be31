package app.ui;

/**
 * An attribute found on a class, with the class that holds it.
 */
public class AttributeEntry {

    private final AttributeElement attribute;
    private final ModelElement owner;

    /**
     * Both values are fixed once made.
     */
    public AttributeEntry(AttributeElement attribute, ModelElement owner) {
        this.attribute = attribute;
        this.owner = owner;
    }

    public AttributeElement getAttribute() {
        return attribute;
    }

    public ModelElement getOwner() {
        return owner;
    }
}
