/*
 * Forwards each action event to the page controller's diagram, asking it to edit the current
 * selection.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditSelectedActionListener implements ActionListener {
    final PageController controller;

    EditSelectedActionListener(PageController controller) {
        super();
        this.controller = controller;
    }

    public void actionPerformed(ActionEvent e) {
        controller.diagram.editSelected();
    }
}
