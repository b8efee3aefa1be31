package app.ui;

/**
 * After a text box is added: no text box stays selected.
 */
class RemoveHandleTask implements Runnable {

	final DiagramController controller;
	final ConnectionHandle handle;

	RemoveHandleTask(DiagramController controller, ConnectionHandle handle) {
		this.controller = controller;
		this.handle = handle;
	}

	public void run() {
		// Clears all of the view's handles, so no text box stays selected.
		controller.getView().getHandles().clear();
	}
}
