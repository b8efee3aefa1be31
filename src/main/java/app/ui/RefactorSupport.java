package app.ui;

import java.awt.Component;
import java.util.Iterator;

import javax.swing.JOptionPane;

/**
 * Moves elements and diagrams of the open project into a project it references (Refactor to
 * Referenced Project...), and copies elements between projects.
 */
public class RefactorSupport {

    private RefactorSupport() {
    }

    /**
     * Elements or diagrams can be moved when the project references another one and all of them
     * belong to the project itself and may be modified.
     */
    public static boolean canRefactor(ProjectContext project, ContentNode[] diagrams, ModelElement[] elements) {
        // refactor takes sessions from index 1 on as targets, so fewer than two leaves none to
        // move to.
        if (project == null || project.getSessions().length < 2 || diagrams.length + elements.length == 0) {
            return false;
        }
        ModelSession own = project.getSession();
        // Elements must belong to the project's own session and be modifiable. Diagrams only need
        // to belong to that session.
        for (int i = 0; i < elements.length; i++) {
            if (elements[i].getModelRepository() != own || !elements[i].canModify()) {
                return false;
            }
        }
        for (int i = 0; i < diagrams.length; i++) {
            if (diagrams[i].getSession() != own) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks which referenced project to move to (the only one, without asking) and moves the
     * elements, with their children and diagrams, and the diagrams there.
     */
    public static void refactor(Component parent, ProjectContext project, ContentNode[] diagrams, ModelElement[] elements) {
        ModelSession[] sessions = project.getSessions();
        // Index 0 is skipped, since the targets are sessions 1 onward.
        Object[] targets = new Object[sessions.length - 1];
        String[] names = new String[targets.length];
        for (int i = 1; i < sessions.length; i++) {
            targets[i - 1] = sessions[i];
            names[i - 1] = sessions[i].getName();
        }
        int chosen = 0;
        // With a single target no dialog is shown. An answer not among the names gives index -1
        // and stops before anything moves. With equal names, indexOf picks the first.
        if (targets.length > 1) {
            Object name = JOptionPane.showInputDialog(parent, Localizer.getInstance().translate("Referenced Project"),
                    Localizer.getInstance().translate("Refactor to Referenced Project"), JOptionPane.PLAIN_MESSAGE,
                    null, names, names[0]);
            chosen = java.util.Arrays.asList(names).indexOf(name);
            if (chosen < 0) {
                return;
            }
        }
        ModelSession target = (ModelSession) targets[chosen];
        for (int i = 0; i < elements.length; i++) {
            // Detaching first matters: move adds only a parentless element to the target, so an
            // element still under a parent would not be added there.
            if (elements[i].getParent() != null) {
                elements[i].getParent().removeChild(elements[i]);
            }
            move(elements[i], project.getSession(), target);
        }
        // Diagrams given directly move as they are. Sub diagrams of elements move inside move.
        for (int i = 0; i < diagrams.length; i++) {
            project.getSession().removeDiagram(diagrams[i]);
            target.addDiagram(diagrams[i]);
        }
        // The project is marked modified once, after every move.
        project.setModified(true);
    }

    /**
     * Removes the element and its sub diagrams from the source, then recurses into children.
     * Children keep their parent, so only an element without one is added to the target itself.
     */
    private static void move(ModelElement element, ModelSession from, ModelSession to) {
        from.removeElement(element);
        ContentNode[] diagrams = element.toSubDiagramArray();
        for (int i = 0; i < diagrams.length; i++) {
            from.removeDiagram(diagrams[i]);
            to.addDiagram(diagrams[i]);
        }
        ModelElement[] children = element.toChildrenArray();
        for (int i = 0; i < children.length; i++) {
            move(children[i], from, to);
        }
        if (element.getParent() == null) {
            to.addElement(element);
        }
    }

    /**
     * Gives the target the name and documentation of the source.
     */
    public static void copyContent(ModelElement source, ModelElement target) {
        // A null source leaves the target as it is. The target must not be null when the source is
        // not.
        if (source != null) {
            target.setNameForCreate(source.getName());
            target.setModelPropertyAsString("documentation", source.getModelPropertyAsString("documentation"));
        }
    }

    /**
     * A copy of the element and its children in the session, under the parent (at the top of
     * the model when there is none).
     */
    public static ModelElement duplicate(ModelElement element, ModelSession session, ModelElement parent) {
        // The last argument is true exactly when the copy has no parent.
        ModelElement copy = session.createElement(element.getModelType(), element.getName(), parent == null);
        copyContent(element, copy);
        if (parent != null) {
            parent.addChild(copy);
        }
        // Depth first: each child is copied under the copy of its parent.
        for (Iterator i = element.childIterator(); i.hasNext();) {
            duplicate((ModelElement) i.next(), session, copy);
        }
        return copy;
    }
}
