package app.ui;

/**
 * A reference to an element's or shape's stored data by its id (a shape as "diagram:shape");
 * DiagramStore resolves it.
 */
public class InfoRef extends ElementId {
    public InfoRef(String id) {
        super(id);
    }

    /**
     * Exposes the inherited id, in "diagram:shape" form for a shape.
     */
    public String getId() {
        return id;
    }
}
