package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The named text styles of a report, each a CSS declaration list ("font-weight: bold").
 */
public class StyleCatalog {

	private final Map<String, String> styles = new LinkedHashMap<String, String>();

	public String[] getNames() {
		// Null rather than an empty array when no style is stored. Names come in the order first
		// put.
		return styles.isEmpty() ? null : styles.keySet().toArray(new String[styles.size()]);
	}

	public String getStyle(String name) {
		// A name never put gives the text "null" between the braces.
		return name + " { " + styles.get(name) + " }";
	}

	public void putStyle(String name, String declarations) {
		styles.put(name, declarations);
	}

	/** The CSS rule of a style as getStyle gives it. */
	public static String rule(String style) {
		return style;
	}
}
