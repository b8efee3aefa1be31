/*
 * Forwards each action event to the page controller's diagram, which toggles the cover page on or
 * off.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InsertCoverPageActionListener implements ActionListener {
    final PageController controller;

    InsertCoverPageActionListener(PageController controller) {
        super();
        this.controller = controller;
    }

    public void actionPerformed(ActionEvent e) {
        controller.diagram.toggleCoverPage();
    }
}
