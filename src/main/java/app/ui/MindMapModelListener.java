/*
 * Listens on the mind map model element. A name or nickname change copies the model's nickname
 * into the owning element's name. A deletion detaches this listener and clears the owner's mindMap
 * reference.
 */
package app.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class MindMapModelListener implements PropertyChangeListener {

    final MindMapElement owner;

    MindMapModelListener(MindMapElement owner) {
        this.owner = owner;
    }

    public void propertyChange(PropertyChangeEvent evt) {
        String prop = evt.getPropertyName();
        if ("name".equals(prop) || "nickname".equals(prop)) {
            // Setting updating around setName makes MindMapNameListener skip writing the nickname
            // back to the model, which would otherwise loop.
            if (!owner.updating) {
                owner.updating = true;
                owner.setName(owner.mindMap.getNickname());
                owner.updating = false;
            }
        } else if ("deleted".equals(prop)) {
            // The model element is gone; stop tracking it.
            owner.mindMap.removePropertyChangeListener(this);
            owner.mindMap = null;
        }
    }

}
