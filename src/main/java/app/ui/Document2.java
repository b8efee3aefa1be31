package app.ui;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

/**
 * A shape or fragment on a diagram: its id, shape type, bounds, caption, the diagram it lies on
 * and the model element it shows, and the containers it owns.
 */
public class Document2 implements DiagramDocument, DiagramShape, ProcessItem, ShapeNode, LogicalViewNode {
    private String id;

    private String shapeType;

    private String name;

    private String caption;

    private String format;

    private String filePath;

    private ContentNode diagram;

    private ModelElement modelElement;

    private Rectangle layout;

    /**
     * New shapes start visible.
     */
    private boolean visible = true;

    private final List owned = new ArrayList();

    public Document2() {
    }

    /**
     * Called by the diagram that makes or adds this shape.
     */
    void attach(ContentNode owner, String shapeId, String type) {
        // This sets the owner, id and type. Empty bounds are given only when attaching to a
        // diagram without bounds, so existing bounds survive a re-attach.
        diagram = owner;
        id = shapeId;
        shapeType = type;
        if (owner != null && layout == null) {
            layout = new Rectangle(0, 0, 0, 0);
        }
    }

    public String getId() {
        return id;
    }

    public String getShapeType() {
        return shapeType;
    }

    public String getType() {
        return shapeType;
    }

    /**
     * The model type of the element shown, or the shape type when it shows none.
     */
    public String getOwnerType() {
        // This falls back to the shape type when no element is shown.
        return modelElement == null ? shapeType : modelElement.getModelType();
    }

    // ---------------------------------------------------------------- names

    /**
     * The shape's own name, or the name of the element it shows.
     */
    public String getDocName() {
        // The shape's own name wins over the element's name.
        if (name != null) {
            return name;
        }
        return modelElement == null ? null : modelElement.getName();
    }

    public String getDocumentName() {
        return getDocName();
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The text shown on the shape: its caption, otherwise its name.
     */
    public String getCaption() {
        return caption != null ? caption : getDocName();
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getLabel() {
        return getCaption();
    }

    /**
     * The name shown to the user: the element's nickname, otherwise the caption.
     */
    public String getDisplayName() {
        // The order is nickname, then caption, then the shape's name, then the element's name.
        return modelElement != null && modelElement.getNickname() != null ? modelElement.getNickname() : getCaption();
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    /**
     * The file a file shape links to.
     */
    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    // ---------------------------------------------------------------- the diagram

    public ContentNode getDiagram() {
        return diagram;
    }

    public ContentNode getContentNode() {
        return diagram;
    }

    public ContentNode getNode() {
        return diagram;
    }

    public ContentNode getOwner() {
        return diagram;
    }

    /**
     * The id of the diagram the shape lies on.
     */
    public String getContainerName() {
        return diagram == null ? null : diagram.getId();
    }

    public ModelRepository getRepository() {
        return diagram == null ? null : diagram.getSession();
    }

    /**
     * True while the shape lies on a diagram and is shown.
     */
    public boolean isInView() {
        return diagram != null && visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    // ---------------------------------------------------------------- bounds

    /**
     * The shape's bounds on its diagram, or null once it is taken off.
     */
    public Rectangle getLayout() {
        // This returns a copy, so changing it does not move the shape; only setLayout does.
        return layout == null ? null : new Rectangle(layout);
    }

    /**
     * Places the shape at the given bounds; null takes it off its diagram.
     */
    public void setLayout(Rectangle bounds) {
        // For null the shape is taken off its diagram first, then its bounds are dropped, and the
        // coordinate getters then return 0.
        if (bounds == null) {
            if (diagram != null) {
                diagram.removeShape(this);
            }
            layout = null;
        } else {
            // The given rectangle is copied, so later changes to it do not move the shape.
            layout = new Rectangle(bounds);
        }
    }

    public int getX() {
        // A shape without bounds reads 0 for all four values.
        return layout == null ? 0 : layout.x;
    }

    public int getY() {
        return layout == null ? 0 : layout.y;
    }

    public int getWidth() {
        return layout == null ? 0 : layout.width;
    }

    public int getHeight() {
        return layout == null ? 0 : layout.height;
    }

    /**
     * Called by the diagram when it takes the shape off.
     */
    void detach() {
        // The element link is dropped too, so the element is told this shape no longer shows it.
        // The bounds are kept.
        diagram = null;
        setModelElement(null);
    }

    // ---------------------------------------------------------------- the element shown

    public ModelElement getModelElement() {
        return modelElement;
    }

    public ModelElement getElement() {
        return modelElement;
    }

    public ModelElement getOwnerModel() {
        return modelElement;
    }

    public ModelElement getModel() {
        return modelElement;
    }

    /**
     * Makes the shape show the given element, which then lists this shape among its views.
     */
    public void setModelElement(ModelElement element) {
        // The old element is told first, then the new one. Setting the same element again tells it
        // false, then true.
        if (modelElement != null) {
            modelElement.viewChanged(this, false);
        }
        modelElement = element;
        if (element != null) {
            element.viewChanged(this, true);
        }
    }

    // ---------------------------------------------------------------- owned containers

    /**
     * Makes this shape the owner of the given container, once.
     */
    public void addOwned(OwnedContainer container) {
        // Equal containers are kept once.
        if (!owned.contains(container)) {
            owned.add(container);
        }
    }

    /**
     * The containers this shape owns, in the order they were added.
     */
    public OwnedContainer[] getOwned() {
        return (OwnedContainer[]) owned.toArray(new OwnedContainer[owned.size()]);
    }

    /**
     * The shapes inside this one: the container shapes it owns.
     */
    public DiagramShape[] getChildShapes() {
        // The child shapes are exactly the owned containers, in the order they were added.
        return getOwned();
    }

    public OwnedContainer[] getChildren() {
        return getOwned();
    }

    public String toString() {
        // Without a caption or name this shows as type and id, e.g. "Class 12".
        return getCaption() == null ? shapeType + " " + id : getCaption();
    }

    public String getLogicalViewType() {
        return getShapeType();
    }
}
