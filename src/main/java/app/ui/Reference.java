package app.ui;

/**
 * A resolved reference: its key and the element found for it, or null when none was.
 */
public class Reference {

    public final ReferenceKey key;

    public final ModelElement element;

    public Reference(ReferenceKey key, ModelElement element) {
        this.key = key;
        // element is null when no element was found for the key.
        this.element = element;
    }
}
