package app.ui;

/**
 * Checks on list label names, and the project's state after a numbering pass.
 */
public class LabelUtils {

	/** A level's name must be given. */
	public static void validate(String labelText) {
		// A name made only of whitespace is rejected like an empty one.
		if (labelText == null || labelText.trim().length() == 0)
			throw new IllegalArgumentException("A list level has no name");
	}

	/** After a relayout numbered the report, the project holds unsaved changes. */
	public static void applyScanResult(Project project, ProjectContext context) {
		// Without a context, nothing is marked as modified.
		if (context != null)
			context.setModified(true);
	}
}
