package app.ui;

/**
 * After a text box is moved: the section is shown again with the box selected.
 */
class DragTask implements Runnable {

	final DiagramController controller;
	final DiagramView view;
	final ConnectionHandle handle;
	final StyledDocument document;
	final SectionRecord target;
	final SectionPoint point;
	final ConnectorDrag edit;

	DragTask(DiagramController controller, DiagramView view, ConnectionHandle handle, StyledDocument document, SectionRecord target, SectionPoint point, ConnectorDrag edit) {
		this.controller = controller;
		this.view = view;
		this.handle = handle;
		this.document = document;
		this.target = target;
		this.point = point;
		this.edit = edit;
	}

	public void run() {
		view.addItem(target);
		view.getHandles().add(handle);
	}
}
