package app.ui;

import java.awt.Component;
import java.beans.PropertyChangeListener;

/**
 * A diagram that shows the content of a model element. Its context is the model session it lies
 * in; the element it belongs to is its parent element.
 */
public class BaseContentElement extends ContentNode {

    public void addListener(PropertyChangeListener listener) {
        addPropertyListener(listener);
    }

    /**
     * The model session the diagram lies in.
     */
    public ModelSession getContext() {
        return getSession();
    }

    public ModelElement getParentElement() {
        return getParentModel();
    }

    /**
     * The name given to a model made for this diagram: the diagram's display name.
     */
    public String getDefaultName() {
        return getDisplayName();
    }

    /**
     * The nickname the element shown takes from this diagram: the diagram's name.
     */
    public String computeNickname() {
        return getName();
    }

    /**
     * Editable unless the project's model is read-only.
     */
    public boolean isEditable() {
        ProjectContext project = getProject();
        // A diagram with no project counts as editable.
        return project == null || project.isModelEditable();
    }

    /**
     * Closes the diagram's editor, if one is given, and takes the diagram out of its element and
     * session.
     */
    public void dispose(DiagramEditor editor, Component parentComponent) {
        // The editor is closed first, then the diagram leaves its parent element, then its
        // session; a missing editor, parent or session step is skipped.
        if (editor != null) {
            editor.close();
        }
        if (getParentModel() != null) {
            getParentModel().removeSubDiagram(this);
        }
        if (getSession() != null) {
            getSession().removeDiagram(this);
        }
    }

    /**
     * The element the diagram shows: the one it belongs to.
     */
    public ModelElement getElement() {
        return getParentModel();
    }

    public ModelElement findElement(Document2 context) {
        return getElementFor(context);
    }

    /**
     * The element shown for a shape: the shape's own element, or the diagram's without a shape.
     */
    public ModelElement getElementFor(Document2 context) {
        // A null shape stands for the diagram itself, so the result is then the element the
        // diagram belongs to.
        return context == null ? getElement() : context.getModelElement();
    }
}
