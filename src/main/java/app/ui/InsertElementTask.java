package app.ui;

/**
 * After a paragraph is inserted: its text takes the focus for typing.
 */
class InsertElementTask implements Runnable {

	final DiagramController controller;
	final DiagramView view;
	final CanvasElement element;
	final ListParagraph paragraph;

	InsertElementTask(DiagramController controller, DiagramView view, CanvasElement element, ListParagraph paragraph) {
		this.controller = controller;
		this.view = view;
		this.element = element;
		this.paragraph = paragraph;
	}

	public void run() {
		// Focus goes to the element's own document component. The selection is left as it is.
		element.getDocument().getComponent().requestFocusInWindow();
	}
}
