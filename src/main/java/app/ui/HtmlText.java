package app.ui;

/**
 * Text of a published page, written escaped.
 */
public class HtmlText extends HtmlElement {

	private final String text;

	public HtmlText(String text) {
		super("#text");
		// Kept unescaped; write escapes it each time.
		this.text = text;
	}

	public void write(StringBuilder out) {
		out.append(escape(text));
	}

	/**
	 * The text with &amp;, &lt;, &gt; and &quot; escaped.
	 */
	public static String escape(String text) {
		if(text == null)
			return "";
		// The ampersand goes first, so the entities added after it are not escaped again: "<"
		// becomes "&lt;", not "&amp;lt;".
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
