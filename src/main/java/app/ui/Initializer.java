/*
 * Static startup hook that Launcher calls first; init has an empty body.
 */
package app.ui;

public class Initializer {
	private Initializer() {
	}

	public static void init() {
		// do nothing
	}
}
