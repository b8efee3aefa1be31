package app.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.TreePath;

import v.ElementNode;
import v.FixedNode;
import v.ModelTreeModel;
import v.ModelTreeNode;
import v.ViewFilter;

/**
 * The controller of the main window's model tree: it builds the tree of the open project, loads
 * nodes as they expand, shows a selected diagram in the diagram area, opens an element's menu on
 * a right-click and carries out the menu's commands.
 */
public class ModelTreeController implements LogicalViewHandler, PropertyHandler, ChangeHandler {
    /**
     * Only a controller made with a tree becomes the active one. The last one made wins.
     */
    private static ModelTreeController active;

    private final JTree tree;

    private final EditorView view;

    private final LevelSetting setting = new LevelSetting();

    private final ViewFilter filter = new ViewFilter(true, true);

    public ModelTreeController(JTree tree, EditorView view) {
        this.tree = tree;
        this.view = view;
        // A controller made without a tree adds no listeners and never becomes active. It then
        // only drives the view.
        if (tree != null) {
            tree.setModel(new ModelTreeModel(newRoot()));
            tree.setEditable(true);
            tree.setCellRenderer(new ModelTreeCellRenderer());
            tree.addTreeWillExpandListener(new TreeWillExpandListener() {
                // Nodes load their children lazily. They load before the expansion happens, so the
                // expanded node shows its children.
                public void treeWillExpand(TreeExpansionEvent event) {
                    Object node = event.getPath().getLastPathComponent();
                    if (node instanceof ModelTreeNode) {
                        ((ModelTreeNode) node).ensureLoaded();
                    }
                }

                public void treeWillCollapse(TreeExpansionEvent event) {
                }
            });
            tree.addTreeSelectionListener(e -> showSelectedDiagram());
            tree.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent e) {
                    // Some platforms report the popup trigger on release rather than on press.
                    // Checking BUTTON3 also opens the menu on press there.
                    if (e.isPopupTrigger() || e.getButton() == MouseEvent.BUTTON3) {
                        showMenu(e.getX(), e.getY());
                    }
                }
            });
            active = this;
        }
    }

    /**
     * The controller of the main window's model tree, or null before there is one.
     */
    public static ModelTreeController getActive() {
        return active;
    }

    private ModelTreeNode newRoot() {
        // The root node stands for the open project's session. One filter and one level setting
        // are shared, so a new root keeps them.
        FixedNode root = new FixedNode(getProject().getSession(), setting, true);
        root.setFilter(filter);
        return root;
    }

    /**
     * Builds the tree again for the project now open (after File > New, Open or Close).
     */
    public void reload() {
        if (tree != null) {
            ((ModelTreeModel) tree.getModel()).setRoot(newRoot());
            // After a reload, editing follows the modelEditingEnabled setting.
            tree.setEditable(AppConfig.modelEditingEnabled);
        }
        // The diagram shown may belong to the project that was just closed.
        view.showDiagram(null);
    }

    public JTree getTree() {
        return tree;
    }

    public ProjectContext getProject() {
        return ProjectContext.getInstance();
    }

    /**
     * Whether the sub-diagrams panel shows its preview (subDiagramPreview in the preferences; on
     * by default).
     */
    public boolean isPreviewEnabled() {
        // Any value but "false" leaves the preview on, and so does a missing one.
        return !"false".equals(Preferences.getInstance().getProperty("subDiagramPreview"));
    }

    public EditorView getDiagramManager() {
        return view;
    }

    public LevelSetting getLevelSetting() {
        return setting;
    }

    private ModelTreeNode getRoot() {
        return (ModelTreeNode) tree.getModel().getRoot();
    }

    // ---------------------------------------------------------------- selection

    /**
     * The objects of the selected nodes: elements, diagrams, sessions or the project.
     */
    public Object[] getSelectedObjects() {
        // Without a tree or a selection, the result is an empty array, never null.
        TreePath[] paths = tree == null ? null : tree.getSelectionPaths();
        List list = new ArrayList();
        for (int i = 0; paths != null && i < paths.length; i++) {
            // Every node in this tree is expected to be a ModelTreeNode.
            list.add(((ModelTreeNode) paths[i].getLastPathComponent()).getUserObject());
        }
        return list.toArray();
    }

    /**
     * The element of the selected node (the lead one of several), or null.
     */
    public ModelElement getSelectedElement() {
        TreePath path = tree == null ? null : tree.getSelectionPath();
        Object node = path == null ? null : path.getLastPathComponent();
        return node instanceof ModelTreeNode ? ((ModelTreeNode) node).getModelElement() : null;
    }

    private void showSelectedDiagram() {
        TreePath path = tree.getSelectionPath();
        Object node = path == null ? null : path.getLastPathComponent();
        // An element node shows its diagram, and a node holding a ContentNode shows that node
        // itself. Any other selection leaves the diagram area as it is.
        if (node instanceof ElementNode) {
            view.showDiagram(((ElementNode) node).getDiagram());
        } else if (node instanceof ModelTreeNode && ((ModelTreeNode) node).getUserObject() instanceof ContentNode) {
            view.showDiagram((ContentNode) ((ModelTreeNode) node).getUserObject());
        }
    }

    /**
     * Right-click: selects the node under the pointer and shows its element's menu there.
     */
    void showMenu(int x, int y) {
        TreePath path = tree.getPathForLocation(x, y);
        if (path == null) {
            return;
        }
        // The node is selected first, so commands that act on the selection use the clicked node.
        tree.setSelectionPath(path);
        ModelElement element = ((ModelTreeNode) path.getLastPathComponent()).getModelElement();
        if (element != null) {
            ElementMenu menu = new ElementMenu();
            menu.setInvoker(tree);
            menu.init(element, this);
            menu.show(tree, x, y);
        }
        else if (path.getPathCount() == 1 && AppConfig.modelEditingEnabled && getProject().isModelEditable()) {
            projectMenu().show(tree, x, y);
        }
        else if (((ModelTreeNode) path.getLastPathComponent()).getUserObject() instanceof ContentNode) {
            diagramMenu((ContentNode) ((ModelTreeNode) path.getLastPathComponent()).getUserObject()).show(tree, x, y);
        }
    }

    /**
     * A diagram node's menu: Open Read-Only View shows the diagram in a window of its own, panned by
     * dragging and scrolled by the wheel.
     */
    JPopupMenu diagramMenu(ContentNode diagram) {
        JPopupMenu menu = new JPopupMenu();
        menu.add(new JMenuItem(Localizer.getInstance().getText("Open Read-Only View"))).addActionListener(e -> {
            javax.swing.JFrame frame = new javax.swing.JFrame(diagram.getDisplayName());
            frame.getContentPane().add(new PageViewer(diagram));
            // The window is 640 by 480, placed relative to the tree.
            frame.setSize(640, 480);
            frame.setLocationRelativeTo(tree);
            frame.setVisible(true);
        });
        return menu;
    }

    /**
     * The project node's menu: Add > the top-level types of a model.
     */
    JPopupMenu projectMenu() {
        JMenu add = new JMenu(Localizer.getInstance().translate("Add"));
        // The types offered are the normal child types of "Model".
        String[] types = ModelTypeRegistry.getDescriptor("Model").getNormalChildren();
        for (int i = 0; i < types.length; i++) {
            add.add(new CreateElementMenuItem(types[i], null, null, getProject().getSession()));
        }
        JPopupMenu menu = new JPopupMenu();
        menu.add(add);
        return menu;
    }

    /**
     * The path of the node of an element (or diagram), loading the nodes on the way; null when the
     * tree shows no node for it.
     */
    public TreePath findPath(Object object) {
        List chain = new ArrayList();
        // A diagram starts from the element that owns it; an element starts from its parent.
        ModelElement owner = object instanceof ContentNode ? ((ContentNode) object).getOwnerElement()
                : ((ModelElement) object).getParent();
        for (; owner != null; owner = owner.getParent()) {
            // Inserting at 0 gives the outermost owner first. For element c in b in a, the chain
            // ends up as [a, b, c].
            chain.add(0, owner);
        }
        ModelSession session = object instanceof ContentNode ? ((ContentNode) object).getSession()
                : ((ModelElement) object).getModelRepository();
        ModelTreeNode node = getRoot();
        List path = new ArrayList();
        path.add(node);
        // Elements of a referenced project lie under the node of their session, below the root.
        if (session != getProject().getSession()) {
            node = node.findLoadedChild(session);
            if (node == null) {
                return null;
            }
            path.add(node);
        }
        chain.add(object);
        for (int i = 0; i < chain.size(); i++) {
            ModelTreeNode child = node.findLoadedChild(chain.get(i));
            // One missing node along the chain gives null for the whole path.
            if (child == null) {
                return null;
            }
            node = child;
            path.add(node);
        }
        return new TreePath(path.toArray());
    }

    /**
     * Selects the node of an element (or diagram) and scrolls it into view.
     */
    public void select(Object object) {
        // The tree is refreshed first, so a just-made element has a node before the lookup.
        ModelTreeModel.refresh(getRoot());
        TreePath path = findPath(object);
        if (path != null) {
            tree.setSelectionPath(path);
            tree.scrollPathToVisible(path);
        }
    }

    /**
     * Selects the project node (the toolbar's Default Logical View button).
     */
    public void openDefaultLogicalView() {
        TreePath path = new TreePath(getRoot());
        tree.setSelectionPath(path);
        tree.scrollPathToVisible(path);
    }

    public void expand(ModelElement element, boolean expand) {
        TreePath path = findPath(element);
        if (path != null) {
            if (expand) {
                tree.expandPath(path);
            } else {
                tree.collapsePath(path);
            }
        }
    }

    // ---------------------------------------------------------------- commands

    /**
     * Whether the selected element belongs to a project that the open one references.
     */
    public boolean isReferencedProject() {
        ModelElement element = getSelectedElement();
        // Sessions are compared by identity.
        return element != null && element.getModelRepository() != getProject().getSession();
    }

    public boolean isEditable(ModelElement element, String modelType) {
        return AppConfig.modelEditingEnabled && getProject().isModelEditable()
                && element.getModelRepository() != null;
    }

    /**
     * Opens the element: its first diagram in the diagram area.
     */
    public void open(ModelElement element) {
        // An element without a sub-diagram leaves the diagram area unchanged.
        if (element.subDiagramCount() > 0) {
            view.showDiagram(element.getSubDiagramAt(0));
        }
    }

    /**
     * Rename: edits the selected node's name in place.
     */
    public void rename() {
        TreePath path = tree.getSelectionPath();
        if (path != null) {
            tree.startEditingAtPath(path);
        }
    }

    /**
     * Refreshes the nodes below the selected one (all of the tree without a selection) and the
     * diagram area.
     */
    public void refresh() {
        TreePath path = tree.getSelectionPath();
        // With no selection, the whole tree is refreshed.
        ModelTreeNode node = path == null ? getRoot() : (ModelTreeNode) path.getLastPathComponent();
        ModelTreeModel.refresh(node);
        view.repaint();
    }

    public void setReadOnly(boolean readOnly) {
        view.setReadOnly(readOnly);
    }

    /**
     * Delete: the elements, with the relationships that start or end at them (an association with
     * its ends), and the shapes and connectors of all of them on every diagram, are deleted as one
     * undoable step, and their nodes go.
     */
    public void delete(ModelElement[] elements) {
        CommandStack stack = CommandStack.getInstance();
        // Everything deleted below is one command, so a single undo restores all of it.
        EditCommand command = stack.beginCommand(0, "Delete");
        try {
            for (int i = 0; i < elements.length; i++) {
                List relations = new ArrayList(java.util.Arrays.asList(elements[i].r_getLazyFromSimpleRelationships()));
                relations.addAll(java.util.Arrays.asList(elements[i].r_getLazyToSimpleRelationships()));
                List ends = new ArrayList(java.util.Arrays.asList(elements[i].r_getLazyFromRelationshipEnds()));
                ends.addAll(java.util.Arrays.asList(elements[i].r_getLazyToRelationshipEnds()));
                for (int j = 0; j < ends.size(); j++) {
                    Relation association = ((AssociationEndMeta) ends.get(j)).getRelation();
                    // Each association that one of the element's ends belongs to goes with both of
                    // its ends.
                    relations.addAll(java.util.Arrays.asList(new ModelElement[] {association,
                            association.getModelPropertyAsMetaModelElement("from"), association.getModelPropertyAsMetaModelElement("to")}));
                }
                relations.add(elements[i]);
                if (elements[i] instanceof Association) {
                    relations.addAll(java.util.Arrays.asList(new ModelElement[] {((Association) elements[i]).getFrom(), ((Association) elements[i]).getTo()}));
                }
                for (int j = 0; j < relations.size(); j++) {
                    ModelView[] views = ((ModelElement) relations.get(j)).toModelViewArray();
                    for (int k = 0; k < views.length; k++) {
                        // The shapes are recorded before the element is deleted, so an undo can
                        // put them back.
                        command.recordRemoved(views[k].getShape());
                    }
                    ((ModelElement) relations.get(j)).delete(stack);
                }
            }
        } finally {
            // The command is closed even when a deletion throws.
            stack.endCommand(command);
        }
        getProject().setModified(true);
        ModelTreeModel.refresh(getRoot());
        view.repaint();
        // When the shown diagram's owner is no longer found in its session, that owner was
        // deleted, so the diagram area is cleared.
        if (view.getDiagram() != null && view.getDiagram().getOwnerElement() != null
                && view.getDiagram().getOwnerElement().getModelRepository().getElementById(view.getDiagram().getOwnerElement().getId()) == null) {
            view.showDiagram(null);
        }
    }

    /**
     * Convert to Duplicate: the mirror gets the name and documentation of its source and stops
     * mirroring it.
     */
    public void convertToDuplicate(ModelElement element) {
        // The content is copied while the mirror source is still set, because the copy reads from
        // it.
        RefactorSupport.copyContent(element.getMirrorSource(), element);
        element.setMirrorSource(null);
        getProject().setModified(true);
        select(element);
    }

    /**
     * Create Mirror: an element of the open project that mirrors the referenced one.
     */
    public void createMirror(ModelElement element) {
        ModelElement mirror = getProject().getSession().createElement(element.getModelType(), element.getName(), true);
        // The mirror is recorded after its source is set, so an undo removes it together with that
        // link.
        mirror.setMirrorSource(element);
        CommandStack.getInstance().record(mirror);
        getProject().setModified(true);
        select(mirror);
    }

    /**
     * Duplicate to Current Project: a copy of the referenced element, with its children, in the
     * open project.
     */
    public void duplicateToCurrentProject(ModelElement element) {
        ModelElement copy = RefactorSupport.duplicate(element, getProject().getSession(), null);
        CommandStack.getInstance().record(copy);
        getProject().setModified(true);
        select(copy);
    }
}
