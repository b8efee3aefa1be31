package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The Configure Grid button: shows or hides the grid's options.
 */
class OpenGridSpecAction implements ActionListener {
    final DiagramPane view;

    OpenGridSpecAction(GridDiagramPaneBuilder builder, DiagramPane view) {
        this.view = view;
    }

    public void actionPerformed(ActionEvent e) {
        // The panel follows the toggle button, then revalidate lays the pane out again.
        view.getGridOptionsPanel().setVisible(view.getGridButton().isSelected());
        view.revalidate();
    }
}
