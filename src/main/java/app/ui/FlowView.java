package app.ui;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A view of the flow-of-events editor: the steps of a flow of events (the top view, made with the
 * view of the extensions) or their extensions (the bottom view), a node each. A node's text is
 * written to its step or extension when another node is chosen and when the editor commits.
 */
public class FlowView {
    private final FlowKind kind;

    private final boolean editable;

    private final ModelSession session;

    private final ActionSet actions;

    private final FontSizeModel fontSizes;

    private final EditHistory history;

    private final FlowView extensionView;

    private final FlowSupport support;

    private final FlowInfoContainer container = new FlowInfoContainer();

    private final JPanel content = new JPanel(new java.awt.BorderLayout());

    private final JScrollPane scroll;

    private final List listeners = new ArrayList();

    private final StepContext context;

    private final EditState editState = new EditState();

    private FlowDescriptor descriptor;

    private FlowNode selected;

    private FlowView(FlowKind kind, boolean editable, ModelSession session, ActionSet actions, FontSizeModel fontSizes,
            EditHistory history, FlowView extensionView, FlowSupport support) {
        this.kind = kind;
        this.editable = editable;
        this.session = session;
        this.actions = actions;
        this.fontSizes = fontSizes;
        this.history = history;
        this.extensionView = extensionView;
        this.support = support;
        this.context = new StepContext(this, session);
        content.setOpaque(false);
        // In NORTH the rows keep their preferred height at the top instead of stretching over the
        // scroll pane.
        content.add(container, java.awt.BorderLayout.NORTH);
        scroll = new JScrollPane(content);
    }

    /** The view of the extensions. */
    public static FlowView create(FlowKind kind, boolean editable, ModelSession session, boolean showTesting,
            ActionSet actions, FontSizeModel fontSizes, ElementFilter filter, TagEditor tags, SelectionHandler selection,
            EditHistory history, FlowSupport support) {
        // No extensionView, so this is the bottom view and isStepView is false.
        return new FlowView(kind, editable, session, actions, fontSizes, history, null, support);
    }

    /** The view of the steps, whose extensions the given view shows. */
    public static FlowView create(FlowKind kind, boolean editable, ModelSession session, boolean showTesting,
            ActionSet actions, FontSizeModel fontSizes, ElementFilter filter, TagEditor tags, SelectionHandler selection,
            EditHistory history, FlowView extensionView, FlowSupport support) {
        // A non-null extensionView is what makes this the step view.
        return new FlowView(kind, editable, session, actions, fontSizes, history, extensionView, support);
    }

    /**
     * Puts an item for each step of the flow into steps and, with withExtensions, one for each
     * extension of those steps into extensions.
     */
    public static FlowDescriptor createFlow(UseCase flow, ModelSession session, Collection steps, ArrayList extensions,
            boolean withExtensions, ElementRegistry registry) {
        ScenarioItem[] items = flow.getSteps().getSteps();
        for (int i = 0; i < items.length; i++) {
            steps.add(new FlowItem(items[i]));
            // Without withExtensions, or when a step has none, only the step is added.
            ScenarioExtensions found = withExtensions ? items[i].getExtensions(false) : null;
            FlowItem[] flowItems = found == null ? new FlowItem[0] : found.getItems();
            for (int j = 0; j < flowItems.length; j++) {
                // Other item kinds are skipped.
                if (flowItems[j] instanceof ExtensionElement) {
                    extensions.add(new ExtensionNode((ExtensionElement) flowItems[j], session, null, items[i]));
                }
            }
        }
        return new FlowDescriptor(flow);
    }

    /** Shows the items as this view's nodes; null shows none. */
    public void setFlow(FlowDescriptor descriptor, FlowItem[] items) {
        this.descriptor = descriptor;
        selected = null;
        container.removeAllNodes();
        for (int i = 0; items != null && i < items.length; i++) {
            createNode(items[i]).attachTo(this);
        }
        container.relayout();
        // Fired after relayout, so listeners see the new rows.
        fireLayoutChanged();
    }

    public FlowDescriptor getFlow() {
        return descriptor;
    }

    private FlowNode createNode(FlowItem item) {
        String name = item.getElement().getName();
        StyledTextArea area = new StyledTextArea(name == null ? "" : name);
        area.setEditable(editable);
        // New nodes take the current size; setFontSize changes only nodes that already exist.
        area.setFont(area.getFont().deriveFont((float) fontSizes.getSize()));
        // The bottom view (no extensionView) gets an ExtensionEditor; the step view gets a plain
        // ExtensionView.
        ExtensionView view = extensionView == null ? new ExtensionEditor(area) : new ExtensionView(area);
        final FlowNode node = new FlowNode(item, view);
        // -1 appends, so the node is last until moved.
        container.add(node, -1);
        area.addKeyListener(context.getKeyListener());
        area.getDocument().addUndoableEditListener(history);
        area.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent e) {
                // Focus is what chooses a node; a click in the text reaches selectNode through
                // here.
                selectNode(node, node.editor);
            }

            public void focusLost(FocusEvent e) {
                // The text is written on leaving the area, so writing it does not depend on
                // choosing another node.
                if (editable) {
                    node.item.apply(session);
                }
                editState.setEditing(false);
            }
        });
        area.addCaretListener(e -> fireTextSelectionChanged(node));
        area.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                fireNodeChanged(node);
            }

            public void removeUpdate(DocumentEvent e) {
                fireNodeChanged(node);
            }

            // Attribute changes do not count as edits.
            public void changedUpdate(DocumentEvent e) {
            }
        });
        return node;
    }

    /** Adds a node for the item at the end; with select, the node is chosen. */
    public FlowNode addNode(FlowItem item, boolean select) {
        FlowNode node = createNode(item);
        node.attachTo(this);
        if (select) {
            selectNode(node, node.editor);
        }
        fireNodeStructureChanged(node);
        return node;
    }

    boolean isStepView() {
        return extensionView != null;
    }

    /**
     * Adds a new step after the chosen one (at the end when none is chosen) and chooses it.
     */
    void addStep() {
        if (!isStepView() || descriptor == null || !editable) {
            return;
        }
        // The step joins the end of the flow's steps; storeOrder below moves it to where the node
        // is.
        Step step = (Step) session.createElement("Step", "", false);
        descriptor.flow.getSteps().addMetaModelElement(step);
        FlowNode node = createNode(new FlowItem(step));
        node.attachTo(this);
        if (selected != null) {
            // From [A, B, C] with B chosen, the new step N lands at [A, B, N, C]. With none chosen
            // it stays last.
            container.move(node, container.indexOf(selected) + 1);
        }
        // Writes the view's order to the model, so the model matches the rows.
        storeOrder();
        container.relayout();
        focusNode(node, node.editor);
        fireNodeStructureChanged(node);
    }

    /** Whether the chosen step can move by the given number of places. */
    boolean canMove(int by) {
        if (!isStepView() || selected == null || !editable) {
            return false;
        }
        int to = container.indexOf(selected) + by;
        // With 3 nodes and the last one chosen, canMove(1) gives index 3 and is false.
        return to >= 0 && to < container.getNodes().length;
    }

    /** Moves the chosen step by the given number of places. */
    void moveSelected(int by) {
        if (!canMove(by)) {
            return;
        }
        FlowNode node = selected;
        // The index is taken before the move, and move counts it in the list without the node, so
        // +1 and -1 land one place over.
        container.move(node, container.indexOf(node) + by);
        storeOrder();
        container.relayout();
        focusNode(node, node.editor);
        fireNodeStructureChanged(node);
    }

    private void storeOrder() {
        MetaModelElementCollection order = new MetaModelElementCollection();
        FlowNode[] nodes = container.getNodes();
        for (int i = 0; i < nodes.length; i++) {
            order.addMetaModelElement(nodes[i].item.getElement());
        }
        // Built from all nodes each time, so the property gets the full order, not just the
        // change.
        descriptor.flow.getModelPropertyAsMetaModelElementCollection("steps").reorderMetaModelElements(order);
    }

    public FlowNode getSelectedNode() {
        return selected;
    }

    /**
     * Chooses the node (again, when it is the chosen one: the listeners hear of it, as of a click);
     * the text of the node chosen before is written to its element.
     */
    void selectNode(FlowNode node, Component component) {
        FlowNode old = selected;
        // Choosing the same node again writes nothing but still tells the listeners.
        if (old != null && old != node && editable) {
            // Written before the listeners hear, so they find the old node's text already in its
            // element.
            old.item.apply(session);
        }
        selected = node;
        for (int i = 0; i < listeners.size(); i++) {
            ((FlowViewListener) listeners.get(i)).selectionChanged(this, node, old, component);
        }
    }

    /** Chooses the node that stands for the element; false when there is none. */
    public boolean select(MetaElement element) {
        FlowNode[] nodes = container.getNodes();
        for (int i = 0; i < nodes.length; i++) {
            // Compared by identity, not equals.
            if (nodes[i].item.getElement() == element) {
                focusNode(nodes[i], nodes[i].editor);
                return true;
            }
        }
        return false;
    }

    /**
     * Highlights, when mark is set, the nodes of referenced and inner and those related to them:
     * a step's extensions, an extension's step.
     */
    public void highlight(FlowItem item, FlowItem inner, boolean showInner, FlowItem referenced, boolean mark) {
        FlowNode[] nodes = container.getNodes();
        for (int i = 0; i < nodes.length; i++) {
            FlowItem own = nodes[i].item;
            // With mark false every node is cleared.
            boolean on = mark && (related(own, referenced) || related(own, inner));
            nodes[i].editor.setHighlighted(on);
        }
    }

    private static boolean related(FlowItem own, FlowItem other) {
        if (other == null) {
            return false;
        }
        // Related means the same item or element, an extension whose parent is the other's
        // element, or the reverse.
        if (own == other || own.getElement() == other.getElement()) {
            return true;
        }
        if (own instanceof ExtensionNode && ((ExtensionNode) own).parent == other.getElement()) {
            return true;
        }
        return other instanceof ExtensionNode && ((ExtensionNode) other).parent == own.getElement();
    }

    public EditState getEditState() {
        return editState;
    }

    public StepContext getEditor() {
        return context;
    }

    /**
     * Same object as getEditor.
     */
    public StepContext getContext() {
        return context;
    }

    public EditHistory getEditHistory() {
        return history;
    }

    ActionSet getActions() {
        return actions;
    }

    public JComponent getFocusedEditor() {
        return selected == null ? null : selected.editor;
    }

    public JPanel getContentPanel() {
        return content;
    }

    public Component getComponent() {
        return scroll;
    }

    public FlowInfoContainer getContainer() {
        return container;
    }

    public boolean isEmpty() {
        return container.getNodes().length == 0;
    }

    /** Chooses the node and gives the component the focus. */
    public void focusNode(FlowNode node, Component component) {
        selectNode(node, component);
        // Scrolls the component's top-left corner into view.
        component.requestFocusInWindow();
        if (component instanceof JComponent) {
            ((JComponent) component).scrollRectToVisible(new java.awt.Rectangle(0, 0, 1, 1));
        }
    }

    /** Draws the texts in the given font size. */
    void setFontSize(int size) {
        FlowNode[] nodes = container.getNodes();
        for (int i = 0; i < nodes.length; i++) {
            nodes[i].editor.setFont(nodes[i].editor.getFont().deriveFont((float) size));
        }
        // New fonts change preferred sizes, so the rows need a new layout.
        container.revalidate();
    }

    public void addListener(FlowViewListener listener) {
        listeners.add(listener);
    }

    /**
     * Forgets the nodes and the listeners. A new extension that never got a text leaves the session;
     * a new flow that never joined the use case joins it when a step has a text, else leaves the
     * session with its steps and procedures.
     */
    public void release() {
        FlowNode[] nodes = container.getNodes();
        for (int i = 0; i < nodes.length; i++) {
            // Pending extensions are deleted first, before the flow is checked.
            if (nodes[i].item instanceof ExtensionNode && ((ExtensionNode) nodes[i].item).pending != null) {
                nodes[i].item.getElement().delete();
            }
        }
        if (descriptor != null && isStepView() && !support.useCase.getUseCases().containsMetaModelElement(descriptor.flow)) {
            ScenarioItem[] steps = descriptor.flow.getSteps().getSteps();
            // Two or more steps keep the flow even with empty names. A single step keeps it only
            // with a non-empty name. No steps, or one unnamed step, deletes the steps, the
            // procedures and the flow.
            if (steps.length > 1 || (steps.length == 1 && steps[0].getName() != null && steps[0].getName().length() > 0)) {
                support.useCase.getUseCases().addMetaModelElement(descriptor.flow);
            } else {
                for (int i = 0; i < steps.length; i++) {
                    steps[i].delete();
                }
                Procedure[] procedures = descriptor.flow.getProcedures().getProcedureArray();
                for (int i = 0; i < procedures.length; i++) {
                    procedures[i].delete();
                }
                descriptor.flow.delete();
            }
        }
        // Called before clearing the listeners, so they still hear the layout change.
        setFlow(null, null);
        listeners.clear();
    }

    public void activate() {
        container.relayout();
    }

    /** Writes the chosen node's text to its element. */
    public void deactivate() {
        if (selected != null && editable) {
            selected.item.apply(session);
        }
    }

    private void fireNodeChanged(FlowNode node) {
        // Editing is set only for changes in the chosen node; a change in any other node clears
        // it.
        editState.setEditing(node == selected);
        for (int i = 0; i < listeners.size(); i++) {
            ((FlowViewListener) listeners.get(i)).nodeChanged(this, node);
        }
    }

    private void fireNodeStructureChanged(FlowNode node) {
        for (int i = 0; i < listeners.size(); i++) {
            ((FlowViewListener) listeners.get(i)).nodeStructureChanged(this, node);
        }
    }

    private void fireTextSelectionChanged(FlowNode node) {
        for (int i = 0; i < listeners.size(); i++) {
            ((FlowViewListener) listeners.get(i)).textSelectionChanged(this, node.editor);
        }
    }

    private void fireLayoutChanged() {
        for (int i = 0; i < listeners.size(); i++) {
            ((FlowViewListener) listeners.get(i)).layoutChanged(this);
        }
    }
}
