package app.ui;

/**
 * After a paragraph is placed: it is selected.
 */
class PlaceElementTask implements Runnable {

	final DiagramController controller;
	final CanvasElement element;

	PlaceElementTask(DiagramController controller, CanvasElement element) {
		this.controller = controller;
		this.element = element;
	}

	public void run() {
		// Only adds the element to the view's selection; placing it is done before this runs.
		controller.getView().setItemSelected(element, true);
	}
}
