package app.ui;

/**
 * The file names of the navigator pages' icons (in the published project's images folder).
 */
public class IconNames {
	private IconNames() {
	}

	public static String getProjectIconFile() {
		// A bare file name, relative to the published images folder.
		return "Project.png";
	}
}
