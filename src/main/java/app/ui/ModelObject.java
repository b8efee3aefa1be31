package app.ui;

import java.awt.Point;

/**
 * An object of the model as diagrams and notifications see it: its id and type, its views and
 * sub-diagrams, the simple relationships that start or end at it, and where it is shown.
 */
public interface ModelObject {
    String getId();

    String getModelType();

    String getModelPropertyAsString(String name);

    boolean setName(String name);

    boolean isLocked();

    ModelView[] toModelViewArray();

    ContentNode[] toSubDiagramArray();

    /**
     * These two return only simple relationships: those starting at the object and those ending at
     * it.
     */
    ModelLink[] r_getLazyFromSimpleRelationships();

    ModelLink[] r_getLazyToSimpleRelationships();

    boolean isHidden();

    void setMarked(boolean marked);

    int getBoundsX();

    int getBoundsY();

    int getBoundsWidth();

    int getBoundsHeight();

    Point getCenter();

    /**
     * The panel that shows the object on a canvas.
     */
    DiagramPanel getPanel();
}
