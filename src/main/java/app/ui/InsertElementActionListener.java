/*
 * Forwards each action event to the page controller's diagram, asking it to insert an element.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InsertElementActionListener implements ActionListener {
    final PageController controller;

    InsertElementActionListener(PageController controller) {
        super();
        this.controller = controller;
    }

    public void actionPerformed(ActionEvent e) {
        controller.diagram.insertElement();
    }
}
