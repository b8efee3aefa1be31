package v;

import app.ui.ContentNode;
import app.ui.DiagramContainer;
import app.ui.LevelSetting;

/**
 * The node of an element that owns one diagram of its own name, shown as one node: selecting it
 * shows that diagram.
 */
public class ElementNode extends ModelElementNode {

    public ElementNode(DiagramContainer element, LevelSetting setting) {
        super(element, setting);
    }

    /**
     * The element's diagram.
     */
    public ContentNode getDiagram() {
        // The first sub-diagram is taken as the element's own diagram.
        return ((DiagramContainer) modelElement).getSubDiagramAt(0);
    }

    protected synchronized void loadChildren() {
        super.loadChildren();
        // Selecting this node already shows the diagram, so its child node is dropped to avoid
        // listing it twice.
        ModelTreeNode diagramNode = findChildByUserObject(getDiagram());
        if (diagramNode != null) {
            childList.remove(diagramNode);
        }
    }

    public boolean isLeaf() {
        // Diagrams alone do not count, because the one diagram is not listed as a child.
        return !modelElement.hasChildren();
    }

    public boolean collapseSingleDiagram() {
        return false;
    }
}
