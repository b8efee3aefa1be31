package app.ui;

import javax.swing.JLabel;

/**
 * The report writer's status bar: how many elements and pages the report has.
 */
public class PageStatusBar extends JLabel {

	private final DiagramWindow window;

	public PageStatusBar(DiagramWindow window) {
		this.window = window;
	}

	public void update() {
		// With no view open the page count shows as 0.
		int pages = window.getView() == null ? 0 : window.getView().getPageCount();
		setText(Messages.get().get("{0} elements, {1} pages", window.getController().getModel().size(), pages));
	}
}
