package app.ui;

/**
 * A reference to stored data as an element's data lists it (its children, its "references" and
 * "requirements"): the id of an element, a diagram or a shape ("diagram:shape").
 */
public class ElementReference extends InfoRef {
    /**
     * The id as given, such as "D1:V2" for a shape.
     */
    public ElementReference(String id) {
        super(id);
    }
}
