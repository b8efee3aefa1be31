package app.ui;

/**
 * After items moved forward: the first one is shown where it was.
 */
class ScrollToTask implements Runnable {

	final DiagramController controller;
	final DocumentElement element;
	final java.awt.Rectangle bounds;
	final int scroll;

	ScrollToTask(DiagramController controller, DocumentElement element, java.awt.Rectangle bounds, int scroll) {
		this.controller = controller;
		this.element = element;
		this.bounds = bounds;
		this.scroll = scroll;
	}

	public void run() {
		// Puts the view back at the first moved item's saved bounds and scroll value.
		controller.getView().scrollTo(element, bounds, scroll);
	}
}
