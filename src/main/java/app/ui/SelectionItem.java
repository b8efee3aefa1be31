package app.ui;

/**
 * A view put on (added) or taken off a diagram as a step of the edit history, with the model
 * element it shows: undo takes an added view and its new element back, redo puts them back.
 */
public class SelectionItem implements CommandTarget {

    private final ModelObject element;

    private final boolean added;

    private final Document2 shape;

    private final ContentNode diagram;

    private final EditCommand command;

    public SelectionItem(ModelObject element, boolean added) {
        this.element = element;
        this.added = added;
        ModelElement2 view = element instanceof ModelElement2 ? (ModelElement2) element : null;
        shape = view == null ? null : view.getShape();
        diagram = shape == null ? null : shape.getDiagram();
        // The command's name always begins "Create", whether the view was added or taken off.
        command = new EditCommand("Create " + new ElementNamer().describe(element));
        // Only an added view's model element is recorded as created, so only then do undo and redo
        // of the command touch that element.
        if (added && view != null) {
            command.recordCreated(view.getModelElement());
        }
    }

    public ModelObject getElement() {
        return element;
    }

    /**
     * True when the element belongs to another project than the diagram's.
     */
    public boolean isExternal() {
        ModelElement model = element instanceof ModelElement2 ? ((ModelElement2) element).getModelElement() : null;
        // False when the element is not a view, has no model element, or there is no diagram.
        // Repositories are compared by identity.
        return model != null && diagram != null && model.getModelRepository() != diagram.getSession();
    }

    public String getName() {
        return command.getName();
    }

    public void undo() {
        // Undo does the opposite of the step: an added view is taken off, a removed view put back.
        put(!added);
    }

    public void redo() {
        put(added);
    }

    private void put(boolean in) {
        // The command runs first, and also when there is no diagram.
        if (in) {
            command.redo();
        } else {
            command.undo();
        }
        if (diagram == null) {
            return;
        }
        if (in) {
            diagram.addDocument(shape);
            // The shape is linked to its model element again after it is put back.
            shape.setModelElement(((ModelElement2) element).getModelElement());
        } else {
            diagram.removeShape(shape);
        }
        // Repaints only when the canvas is an AWT component.
        if (diagram.getCanvas() instanceof java.awt.Component) {
            ((java.awt.Component) diagram.getCanvas()).repaint();
        }
    }
}
