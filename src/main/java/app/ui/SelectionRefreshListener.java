/*
 * Turns tree selection and model changes into preview refresh requests on the sub-diagram panel,
 * none of them asking for a reload.
 */
package app.ui;

import javax.swing.event.ListSelectionEvent;

class SelectionRefreshListener implements SelectionListener {
    final SubDiagramPanel panel;

    SelectionRefreshListener(SubDiagramPanel panel) {
        this.panel = panel;
    }

    public void selectionChanged(ListSelectionEvent event) {
        // Intermediate events while a selection is still adjusting are ignored; only the final one
        // refreshes.
        if (!event.getValueIsAdjusting()) {
            panel.requestRefresh();
        }
    }

    public void onAdded(ModelChangeEvent event) {
        panel.requestRefresh();
    }

    public void onRemoved(ModelChangeEvent event) {
        panel.requestRefresh();
    }

    public void onUpdated(ModelChangeEvent event) {
        panel.requestRefresh();
    }
}

//
// Local Variables:
// mode: java
// End:
//
