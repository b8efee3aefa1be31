package app.ui;

/**
 * Entry point; only constructs a Launcher.
 */
public class Launcher {

	public static void main(String[] a) {
		new Launcher();
	}
}
