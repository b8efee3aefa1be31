/*
 * Forwards each action event to the page controller's diagram, asking it to insert a connector.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InsertConnectorActionListener implements ActionListener {
    final PageController controller;

    InsertConnectorActionListener(PageController controller) {
        super();
        this.controller = controller;
    }

    public void actionPerformed(ActionEvent e) {
        controller.diagram.insertConnector();
    }
}
