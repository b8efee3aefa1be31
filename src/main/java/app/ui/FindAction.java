package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The Find button: shows or hides the find panel, and puts the cursor in its search field.
 */
class FindAction implements ActionListener {
    final DiagramPane view;

    FindAction(GridDiagramPaneBuilder builder, DiagramPane view) {
        this.view = view;
    }

    public void actionPerformed(ActionEvent e) {
        boolean shown = view.getFindButton().isSelected();
        view.getFindPanel().setVisible(shown);
        view.revalidate();
        if (shown) {
            view.getSearchField().requestFocusInWindow();
        }
    }
}
