/*
 * Forwards each action event to the diagram's confirmSelectGroup for the group item given at
 * construction; this listener removes nothing itself.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Basic group item listener.
 */
 class RemoveItemListener implements ActionListener {
    final GroupItem item;
    final PageController controller;

    RemoveItemListener(PageController controller, GroupItem item) {
        super();
        this.controller = controller;
        this.item = item;
    }

    public void actionPerformed(ActionEvent evt) {
        controller.diagram.confirmSelectGroup(item);
    }
}
