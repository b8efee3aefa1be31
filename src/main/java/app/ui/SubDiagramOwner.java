package app.ui;

/**
 * An element that owns sub-diagrams: their list, the diagram types it may own, and adding one.
 */
public interface SubDiagramOwner {
    String getId();

    ContentNode[] toSubDiagramArray();

    String[] getAllowSubDiagramTypes();

    void addSubDiagram(ContentNode diagram);
}
