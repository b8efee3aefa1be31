/*
 * Forwards each action event to the page controller's diagram, asking it to insert a label.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InsertLabelActionListener implements ActionListener {
    final PageController controller;

    InsertLabelActionListener(PageController controller) {
        super();
        this.controller = controller;
    }

    public void actionPerformed(ActionEvent e) {
        controller.diagram.insertLabel();
    }
}
