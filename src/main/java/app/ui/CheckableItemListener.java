/*
 * Relays a check-box menu item's action to the diagram controller. It passes the linked list
 * label, the item's selected state read at event time and the page item, so the state after the
 * click decides whether the diagram shows or hides that item.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;

/**
 * Used to manage the process of showing and hiding the items within the
 * document.
 */
 class CheckableItemListener implements ActionListener {
    
    final ListLabel checkbox;
    final JCheckBoxMenuItem checkboxItem;
    final PageItem pageItem;
    final PageController controller;

    CheckableItemListener(PageController controller, ListLabel checkbox,
            JCheckBoxMenuItem checkboxItem, PageItem pageItem) {
        super();
        this.controller = controller;
        this.checkbox = checkbox;
        this.checkboxItem = checkboxItem;
        this.pageItem = pageItem;
    }

    public void actionPerformed(ActionEvent e) {
        controller.diagram.setItemVisibility(checkbox,
                checkboxItem.isSelected(), pageItem);
    }
}
