package app.ui;

/**
 * Numbers for the ids of a Word document's bookmarks and drawings, unique in the running program.
 */
public class IdGenerator {

	private static int next = 1;

	/**
	 * Synchronized so two threads never get the same number; the first is "1".
	 */
	public static synchronized String newId() {
		return String.valueOf(next++);
	}

	public static String nextId() {
		return newId();
	}
}
