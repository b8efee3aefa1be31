package app.ui;

/**
 * Opens an editing session on a text; run on the event thread.
 */
public class TextEditTask implements Runnable {

	private final String text;
	private EditorSession session;

	private TextEditTask(String text) {
		this.text = text;
	}

	public static TextEditTask create(String text) {
		return new TextEditTask(text);
	}

	public void run() {
		session = new EditorSession(text);
	}

	/**
	 * Null until run has executed.
	 */
	public EditorSession getSession() {
		return session;
	}
}
