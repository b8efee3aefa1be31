/*
 * Runs the view's filter when the Find button of the search panel is pressed; only the view is
 * kept from the constructor.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FindButtonListener implements ActionListener {
    final DiagramPane view;

    FindButtonListener(GridDiagramPaneBuilder builder, DiagramPane view) {
        this.view = view;
    }

    public synchronized void actionPerformed(ActionEvent e) {
        this.view.applyFilter();
    }
}
