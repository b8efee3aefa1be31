/*
 * Forwards each action event to the page controller's diagram, asking it to insert a section.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InsertSectionActionListener implements ActionListener {
    final PageController controller;

    InsertSectionActionListener(PageController controller) {
        super();
        this.controller = controller;
    }

    public void actionPerformed(ActionEvent e) {
        controller.diagram.insertSection();
    }
}
