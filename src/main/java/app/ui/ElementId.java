package app.ui;

/**
 * The id of a shape as stored data names it: the diagram's id and the shape's id (or caption),
 * joined by ':', such as "D1:V2".
 */
public class ElementId {
    /**
     * Package-visible so the raw id can be read directly; kept whole, never split at ':'.
     */
    final String id;

    public ElementId(String id) {
        this.id = id;
    }

    public String toString() {
        return id;
    }
}
