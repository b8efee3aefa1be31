package app.ui;

/**
 * After a relayout off the event thread: clears the selection, which rebuilds the pages.
 */
class InvokeAndWaitTask implements Runnable {

	final DiagramController controller;
	final LayoutTask task;

	InvokeAndWaitTask(DiagramController controller, LayoutTask task) {
		this.controller = controller;
		this.task = task;
	}

	public void run() {
		// Runs after the relayout, so the rebuilt pages show the new layout.
		controller.setSelection(null);
	}
}
