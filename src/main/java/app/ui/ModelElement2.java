package app.ui;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A view element: an id and name, a position and size, child view elements, named references to
 * other view elements (such as its parent, tags or stereotypes), and the model element it shows,
 * which answers for it as a model object. On a diagram it stands for a shape, which follows its
 * position; it can be in the diagram's selection.
 */
public class ModelElement2 implements ModelObject, RotatableView, Selectable {
    private final String id;

    private String name;

    private int x;

    private int y;

    private int width;

    private int height;

    private boolean fillVisible = true;

    private int rotation;

    private boolean prepared;

    private boolean hidden;

    private boolean marked;

    private final List children = new ArrayList();

    private final Map references = new LinkedHashMap();

    private ModelElement modelElement;

    private DiagramPanel panel;

    private Document2 shape;

    private SelectionModel selection;

    public ModelElement2(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Renames the view and the element it shows; false when the element may not be renamed.
     */
    public boolean setName(String name) {
        // The element is asked first, so when it refuses, the view keeps its old name too. When no
        // element is shown, the rename always succeeds.
        if (modelElement != null && !modelElement.setName(name)) {
            return false;
        }
        this.name = name;
        return true;
    }

    public ModelElement getModelElement() {
        return modelElement;
    }

    public void setModelElement(ModelElement modelElement) {
        this.modelElement = modelElement;
    }

    /**
     * The model type of the element shown, "" when it shows none.
     */
    public String getModelType() {
        return modelElement == null ? "" : modelElement.getModelType();
    }

    public String getModelPropertyAsString(String propertyName) {
        // With no element shown this gives null, while getModelType gives "".
        return modelElement == null ? null : modelElement.getModelPropertyAsString(propertyName);
    }

    public boolean isLocked() {
        return modelElement != null && modelElement.isLocked();
    }

    public ModelView[] toModelViewArray() {
        // A new empty array is returned when no element is shown, so callers can loop without a
        // null check.
        return modelElement == null ? new ModelView[0] : modelElement.toModelViewArray();
    }

    public ContentNode[] toSubDiagramArray() {
        return modelElement == null ? new ContentNode[0] : modelElement.toSubDiagramArray();
    }

    public ModelLink[] r_getLazyFromSimpleRelationships() {
        return modelElement == null ? new ModelLink[0] : modelElement.r_getLazyFromSimpleRelationships();
    }

    public ModelLink[] r_getLazyToSimpleRelationships() {
        return modelElement == null ? new ModelLink[0] : modelElement.r_getLazyToSimpleRelationships();
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Puts the width and height into size and returns it.
     */
    public Dimension getSize(Dimension size) {
        // This fills the caller's Dimension instead of making a new one, so size must not be null.
        size.setSize(width, height);
        return size;
    }

    /**
     * The turn of the shape in degrees: 0, 90, 180 or 270.
     */
    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    /**
     * Moves the view, and its shape when it stands for one.
     */
    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
        // The shape gets a fresh rectangle at the new place with the current width and height.
        // With no shape, only the fields change.
        if (shape != null) {
            shape.setLayout(new Rectangle(x, y, width, height));
        }
    }

    public int getPositionX() {
        return x;
    }

    public int getPositionY() {
        return y;
    }

    /**
     * How far the middle lies from the view's origin on the canvas.
     */
    public int offsetX(EditorView canvas) {
        // Integer halving rounds down: a width of 101 gives 50.
        return width / 2;
    }

    public int offsetY(EditorView canvas) {
        return height / 2;
    }

    /**
     * The diagram shape the view stands for, or null.
     */
    public Document2 getShape() {
        return shape;
    }

    public void setShape(Document2 shape) {
        this.shape = shape;
    }

    // ---------------------------------------------------------------- in a selection

    public boolean isSelected() {
        return selection != null && selection.contains(this);
    }

    public void setSelected(boolean selected) {
        // Deselecting removes the view. Selecting adds it only when it is not already there, so it
        // is never added twice. With no selection set, both do nothing.
        if (selection != null && !selected) {
            selection.remove(this);
        } else if (selection != null && !selection.contains(this)) {
            selection.add(this);
        }
    }

    /**
     * Puts the view in the selection, out of the one it was in; null leaves it in none.
     */
    public void setSelection(SelectionModel selection) {
        // Leaving the old selection first keeps the view in at most one selection. Passing the
        // same selection removes the view and adds it again.
        if (this.selection != null) {
            this.selection.remove(this);
        }
        this.selection = selection;
        if (selection != null) {
            selection.add(this);
        }
    }

    public String getDescription() {
        return new ElementNamer().describe(this);
    }

    /**
     * Unlike setPosition, this does not touch the shape's layout.
     */
    public void setBounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int getBoundsX() {
        return x;
    }

    public int getBoundsY() {
        return y;
    }

    public int getBoundsWidth() {
        return width;
    }

    public int getBoundsHeight() {
        return height;
    }

    /**
     * The middle of the bounds.
     */
    public Point getCenter() {
        // For example, x 10 and width 25 give a centre x of 22.
        return new Point(x + width / 2, y + height / 2);
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isMarked() {
        return marked;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    public boolean isFillVisible() {
        return fillVisible;
    }

    public void setFillVisible(boolean fillVisible) {
        this.fillVisible = fillVisible;
    }

    /**
     * The child view elements, in order.
     */
    public List getChildren() {
        return children;
    }

    public void addChild(ModelElement2 child) {
        children.add(child);
    }

    /**
     * True when the element has neither a name nor children.
     */
    public boolean isBlank() {
        // A name of only whitespace counts as no name.
        return (name == null || name.trim().length() == 0) && children.isEmpty();
    }

    /**
     * Readies the element and its children for use, once.
     */
    public void prepare() {
        if (!prepared) {
            // The flag is set before the children are visited, so each element is prepared at most
            // once, even when reached again.
            prepared = true;
            for (int i = 0; i < children.size(); i++) {
                ((ModelElement2) children.get(i)).prepare();
            }
        }
    }

    public boolean isPrepared() {
        return prepared;
    }

    /**
     * Grows the bounds to hold every child, after laying out the children.
     */
    public void updateLayout() {
        // Children are laid out first, so their sizes are final when read. The bounds only grow: x
        // 0 and a child at x 40 with width 30 make the width at least 70.
        for (int i = 0; i < children.size(); i++) {
            ModelElement2 child = (ModelElement2) children.get(i);
            child.updateLayout();
            width = Math.max(width, child.x + child.width - x);
            height = Math.max(height, child.y + child.height - y);
        }
    }

    public void addReference(String referenceName, ModelElement2 target) {
        // Each name's list is made on its first target and keeps every target added, in order,
        // duplicates included. Names keep their insertion order.
        List targets = (List) references.get(referenceName);
        if (targets == null) {
            targets = new ArrayList();
            references.put(referenceName, targets);
        }
        targets.add(target);
    }

    /**
     * The first element the named reference points to, or null.
     */
    public ModelElement2 getReference(String referenceName) {
        ModelElement2[] targets = getReferences(referenceName);
        return targets.length == 0 ? null : targets[0];
    }

    public ModelElement2[] getReferences(String referenceName) {
        List targets = (List) references.get(referenceName);
        // The answer is a new array, so changing it does not change the references. An unknown
        // name gives an empty array.
        return targets == null ? new ModelElement2[0] : (ModelElement2[]) targets.toArray(new ModelElement2[targets.size()]);
    }

    /**
     * The panel showing the view on a canvas, made at the view's bounds with its name when first
     * asked for.
     */
    public DiagramPanel getPanel() {
        // The panel is built only once. Later changes to the name or bounds do not reach it.
        if (panel == null) {
            panel = new DiagramPanel();
            panel.setCaption(name);
            panel.setBounds(x, y, width, height);
        }
        return panel;
    }

    public String toString() {
        // The id is shown only when the name is null. An empty name is still used.
        return name == null ? id : name;
    }
}
