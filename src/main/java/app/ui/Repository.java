package app.ui;

/**
 * The elements of a project and of the projects it refers to, read as stored data: find looks an
 * element up by reference; resolve also takes the id of a shape ("diagram:shape").
 */
public interface Repository extends ModelAccess, ModelProvider {
    ElementInfo find(ModelReference ref, ModelSession session);

    ElementInfo resolve(ModelReference ref, ModelSession session);

    static ModelSession sessionOf(ModelLink link) {
        // Goes through DiagramStore, so callers need not know where sessions are kept.
        return DiagramStore.sessionOfLink(link);
    }

    /**
     * Relations use the same DiagramStore lookup as links.
     */
    static ModelSession sessionOf(Relation relation) {
        return DiagramStore.sessionOfLink(relation);
    }
}
