package v;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;

import app.ui.Classifier;
import app.ui.ContentNode;
import app.ui.LevelSetting;
import app.ui.ModelElement;
import app.ui.Relation;

/**
 * The node of a model element: its children, then its diagrams and the relationships that start
 * at its children. A change of the element's name or children updates the node.
 */
public class ModelElementNode extends ModelTreeNode implements PropertyChangeListener {

    public ModelElementNode(Object element, LevelSetting setting) {
        super(element, setting);
        // Registered here and removed only in onDetach, so a node must be detached to stop hearing
        // its element.
        modelElement.addPropertyChangeListener(this);
    }

    protected synchronized void loadChildren() {
        super.loadChildren();
        // Sub-diagrams and links are added after the element's own children.
        addExtraNodes(this);
    }

    /**
     * Adds the sub-diagrams of the node's element and the links of its children's relationships.
     */
    static void addExtraNodes(ModelTreeNode node) {
        // Diagrams are shown unless a ViewFilter turns them off.
        boolean diagrams = !(node.filter instanceof ViewFilter) || ((ViewFilter) node.filter).isShowDiagrams();
        // A node with no model element, such as FixedNode, adds no sub-diagrams.
        if (diagrams && node.modelElement != null) {
            for (Iterator i = node.modelElement.subDiagramIterator(); i.hasNext();) {
                ModelTreeNode diagramNode = NodeFactory.getFactory().createContentNode((ContentNode) i.next(), node.levelSetting);
                if (diagramNode != null) {
                    node.add(diagramNode);
                }
            }
        }
        // The children are copied first because addLinkNode appends to the list. Only the children
        // present now are scanned, never the new link nodes.
        ModelTreeNode[] children = new ModelTreeNode[node.getChildCount()];
        for (int i = 0; i < children.length; i++) {
            children[i] = (ModelTreeNode) node.getChildAt(i);
        }
        for (int i = 0; i < children.length; i++) {
            Object object = children[i].getUserObject();
            // Relations are skipped so that a link node adds no further links.
            if (object instanceof Classifier && !(object instanceof Relation)) {
                Classifier classifier = (Classifier) object;
                for (Iterator r = classifier.fromRelationshipIterator(); r.hasNext();) {
                    node.addLinkNode((Relation) r.next());
                }
                // Association ends lead to their relation, which can be null.
                for (Iterator r = classifier.fromRelationshipEndIterator(); r.hasNext();) {
                    Relation relation = ((app.ui.AssociationEndMeta) r.next()).getRelation();
                    if (relation != null) {
                        node.addLinkNode(relation);
                    }
                }
            }
        }
        // Runs after all links are in. ElementNode returns false here.
        for (int i = 0; i < children.length; i++) {
            children[i].collapseSingleDiagram();
        }
    }

    /**
     * An element with diagrams to show is no leaf, even without children.
     */
    public boolean isLeaf() {
        boolean diagrams = !(filter instanceof ViewFilter) || ((ViewFilter) filter).isShowDiagrams();
        // For example, an element with no children but one sub-diagram, with diagrams shown, is
        // not a leaf.
        return super.isLeaf() && !(diagrams && modelElement.subDiagramCount() > 0);
    }

    protected void addLinkNode(Relation rel) {
        if (hasChildList() && findChildByUserObject(rel) == null && matchesFilter(rel)) {
            addChildForElement(rel);
        }
    }

    protected void applyFilter() {
        if (hasChildList()) {
            loadChildren();
            fireNodeChanged();
        }
    }

    public String getLabel() {
        return getDisplayName();
    }

    public String toString() {
        return getLabel();
    }

    protected void onDetach() {
        modelElement.removePropertyChangeListener(this);
    }

    public void propertyChange(PropertyChangeEvent event) {
        String name = event.getPropertyName();
        // A change to children or sub-diagrams reloads this node. "deleted" makes the parent
        // reconcile and drop this node. Any other change, such as a rename, redraws this node and
        // the links beside it.
        if ("children".equals(name) || "subDiagrams".equals(name)) {
            refreshChildren();
        } else if ("deleted".equals(name)) {
            if (getParent() instanceof ModelTreeNode) {
                ((ModelTreeNode) getParent()).refreshChildren();
            }
        } else {
            fireNodeUpdated();
            if (getParent() instanceof ModelTreeNode) {
                updateLinksOf((ModelTreeNode) getParent(), modelElement);
            }
        }
    }

    /**
     * The links beside the element's node that start or end at it show its new name.
     */
    private static void updateLinksOf(ModelTreeNode parent, ModelElement element) {
        // Only siblings are checked, since link nodes sit beside the element nodes they start at.
        for (int i = 0; i < parent.getChildCount(); i++) {
            Object node = parent.getChildAt(i);
            if (node instanceof LinkNode) {
                ModelElement relation = ((LinkNode) node).getModelElement();
                if (relation.getFromModelElement() == element || relation.getToModelElement() == element) {
                    ((LinkNode) node).fireNodeUpdated();
                }
            }
        }
    }

    /**
     * Children loaded, and then the links of the children added since.
     */
    protected void refreshChildren() {
        // Read before the call, so a node that was not loaded gets no links added.
        boolean loaded = hasChildList();
        super.refreshChildren();
        if (loaded) {
            // The children are copied because addLinkNode appends to the list while it is scanned.
            ArrayList links = new ArrayList();
            for (int i = 0; i < getChildCount(); i++) {
                links.add(getChildAt(i));
            }
            for (Iterator i = links.iterator(); i.hasNext();) {
                Object object = ((ModelTreeNode) i.next()).getUserObject();
                // Relations are skipped so that link nodes do not spawn more links.
                if (object instanceof ModelElement && !(object instanceof Relation)) {
                    for (Iterator r = ((ModelElement) object).fromRelationshipIterator(); r.hasNext();) {
                        addLinkNode((Relation) r.next());
                    }
                    if (object instanceof Classifier) {
                        for (Iterator r = ((Classifier) object).fromRelationshipEndIterator(); r.hasNext();) {
                            Relation relation = ((app.ui.AssociationEndMeta) r.next()).getRelation();
                            if (relation != null) {
                                addLinkNode(relation);
                            }
                        }
                    }
                }
            }
        }
    }
}
