/*
 * Forwards each action event to the page controller's diagram, asking it to insert a table.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InsertTableActionListener implements ActionListener {
    final PageController controller;

    InsertTableActionListener(PageController controller) {
        super();
        this.controller = controller;
    }

    public void actionPerformed(ActionEvent e) {
        controller.diagram.insertTable();
    }
}
