package app.ui;

/**
 * After items moved backward: the first one is shown where it was.
 */
class ScrollBackTask implements Runnable {

	final DiagramController controller;
	final DocumentElement element;
	final java.awt.Rectangle bounds;
	final int scroll;

	ScrollBackTask(DiagramController controller, DocumentElement element, java.awt.Rectangle bounds, int scroll) {
		this.controller = controller;
		this.element = element;
		this.bounds = bounds;
		this.scroll = scroll;
	}

	public void run() {
		// Puts the view back at the first item's saved bounds and scroll value.
		controller.getView().scrollTo(element, bounds, scroll);
	}
}
