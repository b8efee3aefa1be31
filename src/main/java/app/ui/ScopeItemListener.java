/*
 * Writes the include-referenced choice to the session and the preferences, and tells the view its
 * scope changed. Both the scope combo and the referenced check box feed it.
 */
package app.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ScopeItemListener implements ItemListener {
    final FlagHolder guard;
    final DiagramPane view;
    final ModelSession model;

    ScopeItemListener(GridDiagramPaneBuilder builder, FlagHolder guard, DiagramPane view, ModelSession session) {
        this.guard = guard;
        this.view = view;
        this.model = session;
    }

    public void itemStateChanged(ItemEvent e) {
        // The codes are ItemEvent.SELECTED and DESELECTED, so both halves of a change are handled,
        // and a combo switch can call onScopeChanged twice.
        if (e.getStateChange() == 1 || e.getStateChange() == 2) {
            // Events while the shared flag is set, such as during the pane build, are ignored.
            if (!this.guard.getFlag()) {
                // Reads the check box from the view whichever component fired, since the combo
                // shares this listener.
                boolean referenced = this.view.getIncludeReferencedBox().isSelected();
                // The session and preferences are written only when the value really changed.
                if (this.model.includesReferenced() != referenced) {
                    this.model.setIncludesReferenced(referenced);
                    AppContext.getContext().getPreferences().setIncludeReferencedProjects(referenced);
                }
                this.view.onScopeChanged();
            }
        }
    }
}
