/*
 * Forwards one specific property change on the editor's node to the node's project manager as a
 * change notification, and does nothing when the node or manager is null.
 */
package app.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ModelPropertyListener implements PropertyChangeListener {
    final DecisionTableEditor editor;
    ModelPropertyListener(DecisionTableEditor editor) {
        this.editor = editor;
    }
    public void propertyChange(PropertyChangeEvent event) {
        if ("0RlClDm".equals(event.getPropertyName()) && this.editor.element != null) {
            ProjectManager2 manager = this.editor.element.getProjectManager();
            if (manager != null) {
                manager.notifyChanged(this.editor.element);
            }
        }
    }
}
