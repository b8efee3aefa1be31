package app.ui;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

/**
 * The base of the model tree's context menus: the tree's controller, the texts and icons of the
 * common items, and the groups of items a menu adds (specification, property definitions,
 * new child, sub-diagrams, delete, tree items). The hooks that return false here (code engineering, edit items) are for menus of
 * editors that have such items.
 */
public class ModelPopupMenu extends JPopupMenu implements ElementContext {
    /**
     * These texts are translated once, when the class loads.
     */
    protected static final String renameText = Localizer.getInstance().translate("Rename");
    protected static final String refreshText = Localizer.getInstance().translate("Refresh View");
    protected static final String clearReadOnlyText = Localizer.getInstance().translate("Clear Read-Only");
    protected static final String defaultText = Localizer.getInstance().translate("Default");
    /**
     * The prefix and suffix go around a diagram name, as in "Open " + name + " Diagram".
     */
    protected static final String openTextPrefix = Localizer.getInstance().translate("Open") + " ";
    protected static final String openTextSuffix = " " + Localizer.getInstance().translate("Diagram");
    protected static final Icon actionIcon = BlankIcon.INSTANCE;
    protected static final Icon openIcon = IconLoader.load("icons/toolbar/Open.png");
    protected static final Icon refreshIcon = IconLoader.load("icons/toolbar/Refresh.png");

    protected ModelTreeController controller;

    /**
     * The element the menu is shown for: the one the tree's controller has selected.
     */
    private ModelElement target() {
        // Read on each call, so item actions use the element selected when clicked, not when the
        // menu was built.
        return controller.getSelectedElement();
    }

    /**
     * An element is openable when it owns a diagram to show; the type alone opens nothing.
     */
    protected boolean isOpenable(String modelType) {
        // The type is ignored; only the selected element counts, and no selection means not
        // openable.
        return target() != null && target().subDiagramCount() > 0;
    }

    /**
     * A locked element of an editable, non-referenced project can be unlocked.
     */
    protected boolean canUnlock(ModelElement element) {
        // All four must hold: the element is locked, editing is on, the project is not referenced,
        // and the controller allows editing this element and type.
        return element.isElementLocked() && AppConfig.modelEditingEnabled && !controller.isReferencedProject()
                && controller.isEditable(element, element.getModelType());
    }

    protected boolean isRenamable(String modelType) {
        // The type is ignored: renaming is offered whenever there is a tree.
        return controller.getTree() != null;
    }

    protected void addHeader(String text) {
        add(new MenuHeader(text));
    }

    protected boolean canAddNewItems(ModelElement parent) {
        // Only types with a registered descriptor get the Add submenu.
        return ModelTypeRegistry.getDescriptor(parent.getModelType()) != null;
    }

    /**
     * The Add submenu: one item per child type the element's type takes, and New Model
     * Element...
     */
    protected void addNewItems(ModelElement parent) {
        MenuBuilder.populateMenu(this, parent, true, this, parent.getModelRepository());
    }

    public void showNewElementDialog() {
        // Uses the element selected when called, with the root of the menu's invoker as parent.
        NewElementDialog.show(SwingUtilities.getRoot(getInvoker()), target(), controller);
    }

    /**
     * Sub Diagrams...: the element's sub-diagrams in their panel. Map to Table (a class that may
     * be changed): makes or updates the class's table and selects it.
     */
    protected void addElementItems(ModelElement owner) {
        addSpecificationItem("Open Specification...", owner);
        // Associations also get items for their two ends. A missing end adds no item.
        if (owner instanceof Association) {
            addSpecificationItem("From End Specification...", owner.getModelPropertyAsMetaModelElement("from"));
            addSpecificationItem("To End Specification...", owner.getModelPropertyAsMetaModelElement("to"));
        }
        PropertyDefinitionGroup group = PropertyDefinitionGroup.forType(owner.getModelType());
        // Definition items appear only when the group names this processor.
        if (group != null && "ModelPopupMenuProcessor".equals(group.getProcessorClass())) {
            PropertyDefinition[] definitions = group.getChildren();
            for (int i = 0; i < definitions.length; i++) {
                JMenuItem definitionItem = definitions[i].createMenuItem(owner);
                if (definitionItem != null) {
                    // When editing is off or the element cannot be changed, the items are shown
                    // disabled, not left out.
                    definitionItem.setEnabled(AppConfig.modelEditingEnabled && owner.canModify());
                    add(definitionItem);
                }
            }
        }
        JMenuItem item = new JMenuItem(Localizer.getInstance().translate("Sub Diagrams..."));
        item.setIcon(BlankIcon.INSTANCE);
        item.addActionListener(e -> SubDiagramDialog.show(SwingUtilities.getRoot(getInvoker()), owner, controller));
        add(item);
        // Map to Table is left out, not disabled, unless the element is a changeable Class.
        if ("Class".equals(owner.getModelType()) && AppConfig.modelEditingEnabled && owner.canModify()) {
            item = new JMenuItem(Localizer.getInstance().translate("Map to Table"));
            item.setIcon(BlankIcon.INSTANCE);
            // Each click makes a new mapper with empty lists, and the result of mapClass is
            // selected.
            item.addActionListener(e -> controller.select(new ClassTableMapper(ModelFactory.getInstance(), new ArrayList(),
                    new ArrayList(), owner.getModelRepository().getNameResolver(), ChangeTracker.getInstance())
                    .mapClass(owner)));
            add(item);
        }
    }

    /**
     * The item opening the specification dialog of the element's type, when there is an element
     * and its type has one; the diagram area then shows what OK changed.
     */
    private void addSpecificationItem(String text, final ModelElement element) {
        // With a null element or a type that has no provider, the item is left out.
        final SpecProvider provider = element == null ? null : SpecDialog.getProvider(element.getModelType());
        if (provider != null) {
            JMenuItem item = new JMenuItem(Localizer.getInstance().translate(text));
            item.setIcon(BlankIcon.INSTANCE);
            item.addActionListener(e -> {
                provider.buildSpec().show(SwingUtilities.getRoot(getInvoker()), element);
                // Repaints once show returns, so the diagrams show what OK changed.
                controller.getDiagramManager().repaint();
            });
            add(item);
        }
    }

    /**
     * The diagrams selected in the tree.
     */
    protected ContentNode[] getSelectedDiagrams() {
        List list = new ArrayList();
        Object[] selected = controller.getSelectedObjects();
        for (int i = 0; i < selected.length; i++) {
            // Only diagrams are kept; elements and other selected objects are dropped.
            if (selected[i] instanceof ContentNode) {
                list.add(selected[i]);
            }
        }
        return (ContentNode[]) list.toArray(new ContentNode[list.size()]);
    }

    /**
     * The elements selected in the tree; the menu's element when nothing is selected.
     */
    protected ModelElement[] getSelectedElements() {
        List list = new ArrayList();
        Object[] selected = controller.getSelectedObjects();
        for (int i = 0; i < selected.length; i++) {
            if (selected[i] instanceof ModelElement) {
                list.add(selected[i]);
            }
        }
        // Falls back to the menu's element only when no element is selected, so a selection always
        // wins over the clicked node.
        if (list.isEmpty() && target() != null) {
            list.add(target());
        }
        return (ModelElement[]) list.toArray(new ModelElement[list.size()]);
    }

    protected boolean canDelete() {
        // An element with no repository cannot be deleted.
        return target() != null && target().getModelRepository() != null;
    }

    protected boolean canRemove() {
        // This base menu never offers Remove; subclasses may.
        return false;
    }

    protected void addDeleteItem() {
        JMenuItem item = new JMenuItem(Localizer.getInstance().translate("Delete"));
        item.setIcon(IconLoader.load("icons/toolbar/Delete.png"));
        // The selection is read when Delete is clicked.
        item.addActionListener(e -> controller.delete(getSelectedElements()));
        add(item);
    }

    /**
     * Remove takes the element's shape out of the active diagram, leaving the element.
     */
    protected void addRemoveItem() {
        JMenuItem item = new JMenuItem(Localizer.getInstance().translate("Remove from Diagram"));
        item.setIcon(BlankIcon.INSTANCE);
        item.addActionListener(e -> controller.getDiagramManager().removeView(target()));
        add(item);
    }

    protected boolean canCreateView() {
        // Offered only while the active diagram has no view of the element.
        return target() != null && controller.getDiagramManager().findView(target()) == null;
    }

    protected boolean hasEditItems() {
        return false;
    }

    protected void addEditItems() {
    }

    /**
     * These hooks report nothing to add in this base menu.
     */
    protected boolean supportsCodeEngineering() {
        return false;
    }

    protected boolean addCodeGenerationItems() {
        return false;
    }

    protected boolean canReverseCode() {
        return false;
    }

    protected void addReverseCodeItem() {
    }

    protected boolean addCodeSyncItems() {
        return false;
    }

    /**
     * Expand and Collapse of the element's node.
     */
    protected void addChildItems() {
        JMenuItem expand = new JMenuItem(Localizer.getInstance().translate("Expand"));
        // Expand passes true and Collapse false, both for the element selected at click time.
        expand.addActionListener(e -> controller.expand(target(), true));
        add(expand);
        JMenuItem collapse = new JMenuItem(Localizer.getInstance().translate("Collapse"));
        collapse.addActionListener(e -> controller.expand(target(), false));
        add(collapse);
    }

    /**
     * Whether the menu shows the model tree's own items: it does when shown on the tree.
     */
    protected boolean addTreeNode() {
        // The null check is needed: with no tree and no invoker, the comparison alone would be
        // true.
        return controller.getTree() != null && getInvoker() == controller.getTree();
    }

    protected void addModelTreeItems() {
        JMenuItem item = new JMenuItem(Localizer.getInstance().translate("Refresh"));
        item.setIcon(refreshIcon);
        item.addActionListener(e -> controller.refresh());
        add(item);
    }

    /**
     * Select in Model Tree is offered where the menu is shown outside the tree.
     */
    protected boolean canSelectInTree() {
        // The opposite of addTreeNode, but both need a tree, so with no tree neither applies.
        return controller.getTree() != null && getInvoker() != controller.getTree();
    }

    protected void addSelectInTreeItem() {
        JMenuItem item = new JMenuItem(Localizer.getInstance().translate("Select in Model Tree"));
        item.setIcon(BlankIcon.INSTANCE);
        item.addActionListener(e -> controller.select(target()));
        add(item);
    }

    protected void convertToDuplicate() {
        controller.convertToDuplicate(target());
    }

    protected void createMirror() {
        controller.createMirror(target());
    }

    protected void duplicateToCurrentProject() {
        controller.duplicateToCurrentProject(target());
    }

    protected void createViewInActiveDiagram() {
        controller.getDiagramManager().createView(target());
    }

    protected void refactorToReferencedProject() {
        // Reloads after refactoring so that the tree matches the changed project.
        RefactorSupport.refactor(SwingUtilities.getRoot(getInvoker()), controller.getProject(),
                getSelectedDiagrams(), getSelectedElements());
        controller.reload();
    }
}
