package app.ui;

/**
 * Finds the stored data of elements by address, and the session that holds an element.
 */
public interface ModelAccess {
    ElementInfo findInfo(ElementAddress address, ModelSession session);

    ModelSession sessionOf(ElementInfo info);

    /**
     * Both overloads go to DiagramStore.sessionOfLink; the argument's static type picks one.
     */
    static ModelSession sessionOf(MatrixItem item) {
        return DiagramStore.sessionOfLink(item);
    }

    static ModelSession sessionOf(ModelLink link) {
        return DiagramStore.sessionOfLink(link);
    }
}
