package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

/**
 * An item of the Add submenu: makes a child of its type under the parent (at the top of the
 * model when there is none), as one undoable step, and selects it in the model tree.
 */
public class CreateElementMenuItem extends JMenuItem implements ActionListener {
    private final String modelType;

    private final ModelElement parent;

    private final ModelSession session;

    public CreateElementMenuItem(String modelType, ModelElement parent, ElementContext context,
            ModelSession session) {
        this(modelType, parent, context, session, false);
    }

    public CreateElementMenuItem(String modelType, ModelElement parent, ElementContext context,
            ModelSession session, boolean recent) {
        // The label is the translated type name, and the icon is the type's icon.
        super(Localizer.getInstance().translate(modelType), IconManager.getInstance().getModelTypeIcon(modelType));
        this.modelType = modelType;
        this.parent = parent;
        this.session = session;
        addActionListener(this);
    }

    public void actionPerformed(ActionEvent e) {
        ModelElement element = create(modelType, parent, session);
        // Selection is skipped when no model tree is active; the element is still made.
        ModelTreeController controller = ModelTreeController.getActive();
        if (controller != null) {
            controller.select(element);
        }
    }

    /**
     * Makes an element of the type under the parent, named after its type and numbered past its
     * siblings of that name ("Class", "Class2", ...), and records it for undo.
     */
    public static ModelElement create(String modelType, ModelElement parent, ModelSession session) {
        // The last argument is true only when there is no parent, which makes a top-level element.
        ModelElement element = session.createElement(modelType, newName(modelType, parent, session), parent == null);
        if (parent != null) {
            // The name was chosen before the child is added, so it was checked against the
            // existing siblings only.
            parent.addChild(element);
            ModelTypeDescriptor descriptor = ModelTypeRegistry.getDescriptor(parent.getModelType());
            if (descriptor != null) {
                // Records the type as a recent child of the parent's type, but only when that type
                // has a descriptor.
                descriptor.addRecentChild(modelType);
            }
        }
        // Recorded for undo after it is attached to its parent.
        CommandStack.getInstance().record(element);
        if (session.getProject() != null) {
            session.getProject().setModified(true);
        }
        return element;
    }

    /**
     * The type's name, numbered past the names its siblings under the parent have taken.
     */
    static String newName(String modelType, ModelElement parent, ModelSession session) {
        // Tries the bare type first, then type2, type3 and so on. For example, with Class and
        // Class2 taken this gives Class3. Gaps are reused: with only Class2 taken, it gives Class.
        String name = modelType;
        for (int i = 2; nameTaken(name, parent, session); i++) {
            name = modelType + i;
        }
        return name;
    }

    private static boolean nameTaken(String name, ModelElement parent, ModelSession session) {
        // Without a parent, the session's element array is the set of siblings.
        ModelElement[] siblings = parent != null ? parent.toChildrenArray() : session.toElementArray();
        for (int i = 0; i < siblings.length; i++) {
            // An exact, case-sensitive match; a sibling with a null name never matches.
            if (name.equals(siblings[i].getName())) {
                return true;
            }
        }
        return false;
    }
}
