package app.ui;

/**
 * The requirements a use case holds, read from its "requirements" list.
 */
public class RequirementSet {
    private final MetaModelElementCollection list;

    public RequirementSet(MetaModelElementCollection list) {
        this.list = list;
    }

    public Requirement[] getItems() {
        // Only elements of type "Requirement" are taken.
        ModelElement[] elements = list.toMetaModelElementArray("Requirement");
        Requirement[] items = new Requirement[elements.length];
        // arraycopy checks each element's class, so any element that is not a Requirement throws
        // ArrayStoreException.
        System.arraycopy(elements, 0, items, 0, elements.length);
        return items;
    }
}
