package app.ui;

/**
 * Lays the report out again: groups built again, the numbering renewed.
 */
public class LayoutTask implements Runnable {

	final DiagramController controller;
	private int progress;

	public LayoutTask(DiagramController controller) {
		this.controller = controller;
	}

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
		controller.layoutElements(this);
	}
}
