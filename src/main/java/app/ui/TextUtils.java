package app.ui;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Texts of the navigator pages: HTML escaping and elements in name order.
 */
public class TextUtils {
	private TextUtils() {
	}

	public static String escapeHtml(String text) {
		return HtmlText.escape(text);
	}

	/**
	 * The element's name as HTML.
	 */
	public static String escapeName(ModelElement element) {
		return escapeHtml(element.getName());
	}

	/**
	 * Sorts the elements by name, in case as the preferences say (caseSensitiveSort).
	 */
	public static void sortElements(ModelElement[] elements, ProjectContext project) {
		// Read once per sort, so a preference change applies from the next call.
		final boolean caseSensitive = Preferences.getInstance().isCaseSensitiveSort();
		Arrays.sort(elements, new Comparator() {
			public int compare(Object a, Object b) {
				// String.valueOf turns a null name into "null", so unnamed elements sort as that
				// word instead of throwing.
				String x = String.valueOf(((ModelElement) a).getName());
				String y = String.valueOf(((ModelElement) b).getName());
				return caseSensitive ? x.compareTo(y) : x.compareToIgnoreCase(y);
			}
		});
	}
}
