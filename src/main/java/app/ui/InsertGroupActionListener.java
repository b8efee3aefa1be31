/*
 * Forwards each action event to the page controller's diagram, asking it to insert a group.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InsertGroupActionListener implements ActionListener {
    final PageController controller;

    InsertGroupActionListener(PageController controller) {
        super();
        this.controller = controller;
    }

    public void actionPerformed(ActionEvent e) {
        controller.diagram.insertGroup();
    }
}
