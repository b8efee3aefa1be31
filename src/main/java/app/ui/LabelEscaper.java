package app.ui;

/**
 * Escapes labels (tag names of matrix cells) for HTML.
 */
public class LabelEscaper {
	private LabelEscaper() {
	}

	/**
	 * Escaping is left wholly to HtmlText; this class adds nothing of its own.
	 */
	public static String escape(String label) {
		return HtmlText.escape(label);
	}
}
