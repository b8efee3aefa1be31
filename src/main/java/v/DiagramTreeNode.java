package v;

import javax.swing.Icon;

import app.ui.ContentNode;
import app.ui.IconManager;
import app.ui.LevelSetting;
import app.ui.Relation;

/**
 * The node of a diagram; it has no children.
 */
public class DiagramTreeNode extends ModelTreeNode {
    private final ContentNode diagram;

    public DiagramTreeNode(ContentNode diagram, LevelSetting setting) {
        super(diagram, setting);
        this.diagram = diagram;
    }

    public Object getUserObject() {
        return diagram;
    }

    public ContentNode getDiagram() {
        return diagram;
    }

    public boolean isLeaf() {
        return true;
    }

    /**
     * Always zero, even after loadChildren, so the tree shows no children here.
     */
    public synchronized int getChildCount() {
        return 0;
    }

    protected synchronized void loadChildren() {
        // Creates an empty list, so hasChildList is true and callers treat the node as loaded.
        createChildList();
    }

    protected void refreshChildren() {
        // There is nothing to reload; only the node's text and icon are redrawn.
        fireNodeUpdated();
    }

    protected void addLinkNode(Relation rel) {
        // a diagram has no relationships of its own to list
    }

    protected void applyFilter() {
        // a diagram node has no children to filter
    }

    public String getElementName() {
        return diagram.getName();
    }

    public String getLabel() {
        return diagram.getDisplayName();
    }

    public String getDisplayName() {
        return getLabel();
    }

    public Icon getIcon(boolean isExpanded) {
        // The icon is chosen by the diagram's type.
        return IconManager.getInstance().getModelTypeIcon(diagram.getDiagramType());
    }

    public String toString() {
        return getLabel();
    }
}
