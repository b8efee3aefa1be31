/*
 * Accepts a component only when its direct parent is the owner page's itemsPanel.
 */
package app.ui;

import javax.swing.JComponent;

class ParentMatchFilter implements ItemFilter {
    final PageContainerPanel owner;

    ParentMatchFilter(PageContainerPanel owner) {
        super();
        this.owner = owner;
    }

    public boolean isInItemsPanel(JComponent item) {
        return owner.itemsPanel == item.getParent();
    }
}
