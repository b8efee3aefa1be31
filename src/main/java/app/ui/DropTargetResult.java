/*
 * Carries the outcome of a drop-target search on one page: the page item that was hit, or null
 * when none was, and whether the drop-after flag was set.
 */
package app.ui;

class DropTargetResult {
    final PageContainerPanel owner;

    private PageItem item;

    private boolean dropAfter;

    DropTargetResult(PageContainerPanel owner) {
        super();
        this.owner = owner;
    }

    public PageItem getItem() {
        return item;
    }
    

    public void setItem(PageItem item) {
        this.item = item;
    }

    public boolean isDropAfter() {
        return dropAfter;
    }
    

    public void setDropAfter(boolean dropAfter) {
        this.dropAfter = dropAfter;
    }
}
