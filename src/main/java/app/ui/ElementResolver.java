package app.ui;

/**
 * Finds the stored data (ElementInfo) of elements and shapes, and the session that holds an
 * element; DiagramStore is the one in use.
 */
public interface ElementResolver {
    /**
     * The stored data of the element behind the link, or null.
     */
    ElementInfo lookup(ModelLink link);

    /**
     * The stored data of the shape (or element) with the given id, looked for in the session
     * first; null when there is none.
     */
    ElementInfo resolve(ElementId id, ModelSession session);

    ModelSession sessionOf(ElementInfo info);

    static ModelSession sessionOf(MatrixItem item) {
        return DiagramStore.sessionOfLink(item);
    }

    static ModelSession sessionOf(ModelObject object) {
        // Only a ModelLink has a session here; any other object gives null.
        return object instanceof ModelLink ? DiagramStore.sessionOfLink((ModelLink) object) : null;
    }

    static ModelSession sessionOf(ContentNode diagram) {
        // A content node holds its own session.
        return diagram.getSession();
    }

    static ModelSession sessionOf(Relation relation) {
        return DiagramStore.sessionOfLink(relation);
    }
}
