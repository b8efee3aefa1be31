package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

/**
 * Perform a selection based on the mouse event the menu was opened with.
 */
 class MouseEventActionListener implements ActionListener {
    final PageItemView pageItem;
    final MouseEvent event;
    final PageController controller;

    MouseEventActionListener(PageController controller, PageItemView pageItem,
            MouseEvent event) {
        super();
        this.controller = controller;
        this.pageItem = pageItem;
        this.event = event;
    }

    public void actionPerformed(ActionEvent e) {
        controller.diagram.dragAtPoint(pageItem, event);
    }
}
