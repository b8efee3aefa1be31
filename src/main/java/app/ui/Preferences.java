package app.ui;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The user's preferences, read once from preferences.properties in the per-user folder, such as
 * "auto_update" (Never, On every start, Daily, Weekly or Monthly).
 */
public class Preferences {

	/**
	 * Built on first use by getInstance and never replaced, so the file is read once per run.
	 */
	private static Preferences instance;

	private final Properties values = new Properties();

	private Preferences() {
		// Edits to the file after this load are not seen until the next run.
		values.putAll(SettingsFile.load("preferences.properties"));
	}

	/**
	 * Synchronized so that two threads asking at once can't load the file twice.
	 */
	public static synchronized Preferences getInstance() {
		if (instance == null)
			instance = new Preferences();
		return instance;
	}

	/**
	 * The preference's value, or null when the user has not set it.
	 */
	public String getProperty(String name) {
		return values.getProperty(name);
	}

	/**
	 * Whether the model tree sorts names case-sensitively (caseSensitiveSort; off by default).
	 */
	public boolean isCaseSensitiveSort() {
		// Only the exact text "true" turns this on; unset, "TRUE" or any other value leaves it
		// off.
		return "true".equals(getProperty("caseSensitiveSort"));
	}

	/**
	 * Whether the model tree shows an element's one diagram of the same name in place of the
	 * element (collapseSingleDiagram; off by default).
	 */
	public boolean isCollapseSingleDiagram() {
		return "true".equals(getProperty("collapseSingleDiagram"));
	}

	/**
	 * Whether the model tree lists diagrams (diagramNodes; on by default).
	 */
	public boolean isDiagramNodesEnabled() {
		// On unless the value is exactly "false"; unset counts as on.
		return !"false".equals(getProperty("diagramNodes"));
	}

	/**
	 * Whether grids list elements of the referenced projects too (includeReferencedProjects; off
	 * by default).
	 */
	public boolean isIncludeReferencedProjects() {
		return "true".equals(getProperty("includeReferencedProjects"));
	}

	/**
	 * Sets includeReferencedProjects and writes the preferences back to preferences.properties.
	 */
	public void setIncludeReferencedProjects(boolean include) {
		// The value held in memory changes even if the write below fails.
		values.setProperty("includeReferencedProjects", String.valueOf(include));
		File file = AppDirectories.getFile("preferences.properties");
		try (OutputStream out = new FileOutputStream(file)) {
			// Writes every preference held, not just this one.
			values.store(out, null);
		} catch (IOException e) {
			// A failed write is only logged; the caller is not told.
			Logger.error(e);
		}
	}

	/**
	 * Whether printed pages carry the header (printHeader; on by default).
	 */
	public boolean isHeaderEnabled() {
		return !"false".equals(getProperty("printHeader"));
	}

	/**
	 * Whether printed pages carry the footer (printFooter; on by default).
	 */
	public boolean isFooterEnabled() {
		return !"false".equals(getProperty("printFooter"));
	}

	/**
	 * The SimpleDateFormat pattern of the date printed on pages (dateFormat; yyyy-MM-dd by default).
	 */
	public String getDateFormat() {
		String format = getProperty("dateFormat");
		return format != null ? format : "yyyy-MM-dd";
	}

	/**
	 * The SimpleDateFormat pattern of the time printed on pages (timeFormat; HH:mm by default).
	 */
	public String getTimeFormat() {
		String format = getProperty("timeFormat");
		return format != null ? format : "HH:mm";
	}

	/**
	 * The publisher's preferences.
	 */
	public PublishOptions getPublishOptions() {
		return new PublishOptions(this);
	}
}
