/*
 * Tells the view the table selection changed, once per completed change.
 */
package app.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class TableSelectionListener implements ListSelectionListener {
    final DiagramPane view;

    TableSelectionListener(GridDiagramPaneBuilder builder, DiagramPane view) {
        this.view = view;
    }

    public void valueChanged(ListSelectionEvent e) {
        // Events sent while the selection is still adjusting, such as during a mouse drag, are
        // skipped.
        if (!e.getValueIsAdjusting()) {
            this.view.onSelectionChanged();
        }
    }
}
