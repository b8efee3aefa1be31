package app.ui;

/**
 * After a connector paragraph is inserted (without history): selected, its text takes the focus.
 */
class InsertConnectorTask implements Runnable {

	final DiagramController controller;
	final DiagramView view;
	final CanvasElement element;
	final StyledDocument document;
	final ListParagraph paragraph;

	InsertConnectorTask(DiagramController controller, DiagramView view, CanvasElement element, StyledDocument document, ListParagraph paragraph) {
		this.controller = controller;
		this.view = view;
		this.element = element;
		this.document = document;
		this.paragraph = paragraph;
	}

	/**
	 * The element is selected first. The document's component then takes the focus, so typing goes
	 * into the connector's text.
	 */
	public void run() {
		view.setItemSelected(element, true);
		document.getComponent().requestFocusInWindow();
	}
}
