package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Delete in the grid: deletes the elements of the selected rows.
 */
class DeleteKeyAction extends AbstractAction {
    final DiagramPane view;
    final ModelSession session;

    DeleteKeyAction(GridDiagramPaneBuilder builder, DiagramPane view, ModelSession session) {
        this.view = view;
        this.session = session;
    }

    public void actionPerformed(ActionEvent e) {
        GridRow[] rows = view.getSelectedElements();
        if (rows.length > 0) {
            view.getGridModel().delete(rows);
        }
    }
}
