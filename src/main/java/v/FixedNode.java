package v;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;

import app.ui.AssociationEndMeta;
import app.ui.ContentNode;
import app.ui.HiddenModelElement;
import app.ui.IconManager;
import app.ui.InternalModelElement;
import app.ui.LevelSetting;
import app.ui.Localizer;
import app.ui.ModelElement;
import app.ui.ModelSession;
import app.ui.ProjectContext;
import app.ui.Relation;
import app.ui.SessionListener;

/**
 * The node of a project (its own session) or of a project it references: the session's top-level
 * elements in order, with the links of their relationships, the diagrams no element owns and,
 * under the project, one node per referenced project. While it is in a tree it hears its session's
 * events and then refreshes, once for the changes made together.
 */
public class FixedNode extends ModelTreeNode implements SessionListener {
    private final ModelSession session;

    private final boolean project;

    /**
     * True while a refresh is posted but has not run yet.
     */
    private boolean refreshPending;

    public FixedNode(ModelSession session, LevelSetting setting, boolean project) {
        // There is no model element, so addExtraNodes adds no sub-diagrams here.
        super(null, setting);
        this.session = session;
        this.project = project;
    }

    public Object getUserObject() {
        return project ? (Object) session.getProject() : session;
    }

    public ModelSession getSession() {
        return session;
    }

    public boolean isLeaf() {
        return false;
    }

    private List topElements() {
        List list = new ArrayList();
        for (Iterator i = session.elementIterator(); i.hasNext();) {
            ModelElement element = (ModelElement) i.next();
            // Relations appear as link nodes instead, and hidden and internal elements are left
            // out. canCreateNode keeps only elements still in their repository.
            if (!(element instanceof Relation) && !(element instanceof HiddenModelElement)
                    && !(element instanceof InternalModelElement)
                    && matchesFilter(element) && NodeFactory.getFactory().canCreateNode(element)) {
                list.add(element);
            }
        }
        return list;
    }

    private List topDiagrams() {
        List list = new ArrayList();
        // Diagrams are shown unless a ViewFilter turns them off.
        boolean diagrams = !(filter instanceof ViewFilter) || ((ViewFilter) filter).isShowDiagrams();
        ContentNode[] all = session.getContentNodes();
        for (int i = 0; diagrams && i < all.length; i++) {
            // Only diagrams with no owner element belong at the top.
            if (all[i].getOwnerElement() == null) {
                list.add(all[i]);
            }
        }
        return list;
    }

    private List referencedSessions() {
        List list = new ArrayList();
        ProjectContext context = session.getProject();
        // Only the project node lists referenced sessions. Those nodes are built with project set
        // to false, so they never list further sessions.
        if (project && context != null) {
            ModelSession[] sessions = context.getSessions();
            for (int i = 0; i < sessions.length; i++) {
                if (sessions[i] != session) {
                    list.add(sessions[i]);
                }
            }
        }
        return list;
    }

    protected synchronized void loadChildren() {
        // Clearing first lets applyFilter reload without leaving duplicate nodes.
        clearChildren();
        createChildList();
        for (Iterator i = topElements().iterator(); i.hasNext();) {
            addNode(NodeFactory.getFactory().createNode((ModelElement) i.next(), levelSetting));
        }
        for (Iterator i = topDiagrams().iterator(); i.hasNext();) {
            addNode(NodeFactory.getFactory().createContentNode((ContentNode) i.next(), levelSetting));
        }
        for (Iterator i = referencedSessions().iterator(); i.hasNext();) {
            addNode(new FixedNode((ModelSession) i.next(), levelSetting, false));
        }
        // Adds the links of the top elements' relationships.
        ModelElementNode.addExtraNodes(this);
        childrenLoaded = true;
    }

    private void addNode(ModelTreeNode node) {
        if (node != null) {
            // The parent is set before the sorted insert. The listener and filter are passed down
            // so the child reports to the same tree and filters the same way.
            node.setParent(this);
            addChildSorted(node);
            node.setListener(getListener());
            node.setFilter(filter);
        }
    }

    /**
     * Drops the nodes of elements, diagrams and projects no longer at the top, adds those new
     * there, and refreshes the rest.
     */
    protected void refreshChildren() {
        // Without a loaded child list there is nothing to reconcile; the node only reports the
        // change.
        if (!hasChildList()) {
            fireNodeChanged();
            return;
        }
        List elements = topElements();
        List diagrams = topDiagrams();
        List sessions = referencedSessions();
        List gone = new ArrayList();
        for (Enumeration e = children(); e.hasMoreElements();) {
            ModelTreeNode node = (ModelTreeNode) e.nextElement();
            // ElementNode children are matched by their model element.
            Object object = node instanceof ElementNode ? node.getModelElement() : node.getUserObject();
            // Link nodes are never dropped in this pass.
            boolean kept = object instanceof Relation || elements.contains(object) || diagrams.contains(object)
                    || sessions.contains(object);
            if (!kept) {
                gone.add(node);
            }
        }
        // Nodes are collected first and removed afterwards, because removing them during the
        // enumeration would disturb it.
        for (int i = 0; i < gone.size(); i++) {
            remove((ModelTreeNode) gone.get(i));
        }
        removeOrphanEdges();
        for (Iterator i = elements.iterator(); i.hasNext();) {
            ModelElement element = (ModelElement) i.next();
            // Only missing elements get nodes, so existing nodes keep their loaded state.
            if (!hasChildElement(element)) {
                add(NodeFactory.getFactory().createNode(element, levelSetting));
            }
        }
        for (Iterator i = diagrams.iterator(); i.hasNext();) {
            ContentNode diagram = (ContentNode) i.next();
            if (findChildByUserObject(diagram) == null) {
                add(NodeFactory.getFactory().createContentNode(diagram, levelSetting));
            }
        }
        for (Iterator i = sessions.iterator(); i.hasNext();) {
            ModelSession other = (ModelSession) i.next();
            if (findChildByUserObject(other) == null) {
                add(new FixedNode(other, levelSetting, false));
            }
        }
        // Only loaded, non-link children are refreshed, so branches that were never opened stay
        // unloaded.
        for (Enumeration e = children(); e.hasMoreElements();) {
            ModelTreeNode node = (ModelTreeNode) e.nextElement();
            if (!(node instanceof LinkNode) && node.hasChildList()) {
                node.refreshChildren();
            }
        }
        // Links are added after the element nodes are in place.
        for (Iterator i = elements.iterator(); i.hasNext();) {
            ModelElement element = (ModelElement) i.next();
            for (Iterator r = element.fromRelationshipIterator(); r.hasNext();) {
                addLinkNode((Relation) r.next());
            }
            for (Iterator r = element.fromRelationshipEndIterator(); r.hasNext();) {
                Relation rel = ((AssociationEndMeta) r.next()).getRelation();
                if (rel != null) {
                    addLinkNode(rel);
                }
            }
        }
        childrenLoaded = true;
    }

    /**
     * Hearing session events follows membership in a tree. A null listener unregisters the node,
     * so a node taken out of the tree hears nothing.
     */
    public void setListener(TreeListener listener) {
        super.setListener(listener);
        if (listener != null) {
            session.addSessionListener(this);
        } else {
            session.removeSessionListener(this);
        }
    }

    /**
     * Several events in a burst post only one refresh on the event thread. The flag is cleared
     * before refreshing, so events during the refresh post a new one. A node removed from the tree
     * before the task runs is not refreshed.
     */
    private void refreshLater() {
        if (!refreshPending) {
            refreshPending = true;
            javax.swing.SwingUtilities.invokeLater(() -> {
                refreshPending = false;
                if (getListener() != null) {
                    refreshChildren();
                }
            });
        }
    }

    /**
     * Every session event leads to the same batched refresh of the whole top level.
     */
    public void onElementAdded(ModelSession session, ModelElement element) {
        refreshLater();
    }

    public void onElementRemoved(ModelSession session, ModelElement element) {
        refreshLater();
    }

    public void onElementMoved(ModelSession session, ModelElement element, int fromIndex, int toIndex) {
        refreshLater();
    }

    public void onElementUpdated(ModelSession session, ModelElement element) {
        refreshLater();
    }

    public void onElementChildrenChanged(ModelSession session, ModelElement element) {
        refreshLater();
    }

    public void onPropertyChanged(ModelSession session, String propName, Object oldValue, Object newValue) {
        refreshLater();
    }

    protected void addLinkNode(Relation rel) {
        // Adds a link only when the node is loaded, the relationship is not listed yet and it
        // passes the filter.
        if (hasChildList() && findChildByUserObject(rel) == null && matchesFilter(rel)) {
            addChildForElement(rel);
        }
    }

    protected void applyFilter() {
        // A node that was never loaded stays unloaded; a loaded one is rebuilt under the new
        // filter.
        if (hasChildList()) {
            loadChildren();
            fireNodeChanged();
        }
    }

    public String getElementName() {
        return getLabel();
    }

    public String getLabel() {
        String name = project ? session.getProject().getDisplayName() : session.getName();
        // A null or empty name is replaced by a translated placeholder.
        if (name == null || name.length() == 0) {
            name = Localizer.getInstance().translate(project ? "Untitled" : "Referenced Project");
        }
        return name;
    }

    public String getDisplayName() {
        return getLabel();
    }

    public Icon getIcon(boolean isExpanded) {
        return IconManager.getInstance().getModelTypeIcon(project ? "Project" : "ReferencedProject");
    }

    public String toString() {
        return getLabel();
    }
}
