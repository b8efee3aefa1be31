package app.ui;

/**
 * After a text box is added to a section: the section is shown again.
 */
class AddHandleTask implements Runnable {

	final DiagramController controller;
	final ConnectionHandle handle;
	final SectionRecord target;
	final SectionPoint point;
	final ConnectorDrag edit;

	AddHandleTask(DiagramController controller, ConnectionHandle handle, SectionRecord target, SectionPoint point, ConnectorDrag edit) {
		this.controller = controller;
		this.handle = handle;
		this.target = target;
		this.point = point;
		this.edit = edit;
	}

	/**
	 * Shows the target section again through the controller; the handle, point and edit are only
	 * held.
	 */
	public void run() {
		controller.addItem(target);
	}
}
