package app.ui;

/**
 * Gives the stored data of matrix items and referenced elements, and the session that holds
 * them.
 */
public interface ModelProvider {
    ElementInfo findElementInfo(ElementRef ref, ModelSession session);

    ElementInfo getElementInfo(MatrixItem item);

    ModelSession getSession(ElementInfo info);

    /**
     * Looks the session up from the link's owner store. A link with no session there gives
     * whatever that lookup gives.
     */
    static ModelSession getOwnerSession(ModelLink link) {
        return DiagramStore.sessionOfLink(link);
    }

    /**
     * Same store lookup as the link overload, with the item passed to it unchanged.
     */
    static ModelSession getOwnerSession(MatrixItem item) {
        return DiagramStore.sessionOfLink(item);
    }
}
