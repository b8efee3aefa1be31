package app.ui;

/**
 * After an item is inserted: the pages scroll to it.
 */
class InsertItemTask implements Runnable {

	final DiagramController controller;
	final PageItem item;

	InsertItemTask(DiagramController controller, PageItem item) {
		this.controller = controller;
		this.item = item;
	}

	public void run() {
		// A rectangle at 0,0 of the component's own size covers all of it, so the whole item is
		// brought into view.
		item.getComponent().scrollRectToVisible(new java.awt.Rectangle(item.getComponent().getSize()));
	}
}
