package app.ui;

/**
 * A layout step run later: for the report writer, laying the report out again (groups built
 * again, the numbering renewed) with its progress; for the flow-of-events editor, putting the
 * divider between its steps and extensions at 80% of its height once the panel has its size.
 */
public class LayoutTask implements Runnable {

	/**
	 * Exactly one of controller and panel is set, and that choice decides what run does.
	 */
	final DiagramController controller;
	private final FlowEditorPanel panel;
	private int progress;

	public LayoutTask(DiagramController controller) {
		this.controller = controller;
		this.panel = null;
	}

	LayoutTask(FlowEditorPanel panel) {
		this.controller = null;
		this.panel = panel;
	}

	/**
	 * Progress is counted out of 100.
	 */
	public int getMaxProgress() {
		return 100;
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public void run() {
		// A proportional location works only once the split pane has a size, which is why this
		// runs later.
		if (panel != null)
			panel.splitPane.setDividerLocation(0.8D);
		else
			controller.layoutElements(this);
	}
}
