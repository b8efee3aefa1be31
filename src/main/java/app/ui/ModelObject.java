package app.ui;

/**
 * An object of the model as diagrams and notifications see it: its id and type, its views and
 * sub-diagrams, and the simple relationships that start or end at it.
 */
public interface ModelObject {
    String getId();

    String getModelType();

    String getModelPropertyAsString(String name);

    boolean setName(String name);

    boolean isLocked();

    ModelView[] toModelViewArray();

    ContentNode[] toSubDiagramArray();

    ModelLink[] r_getLazyFromSimpleRelationships();

    ModelLink[] r_getLazyToSimpleRelationships();
}
