/*
 * Listens on the owning element and writes computeNickname() to the mind map when the element's
 * name or nickname changes. It does nothing when there is no mind map or while updating is set.
 */
package app.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class MindMapNameListener implements PropertyChangeListener {

    final MindMapElement owner;

    MindMapNameListener(MindMapElement owner) {
        this.owner = owner;
    }

    public void propertyChange(PropertyChangeEvent evt) {
        String prop = evt.getPropertyName();
        if (owner.mindMap != null && ("name".equals(prop) || "nickname".equals(prop)) && !owner.updating) {
            owner.mindMap.setNickname(owner.computeNickname());
        }
    }
}
