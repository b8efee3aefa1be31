package app.ui;

import java.io.PrintWriter;

/**
 * Text helpers of the report renderers.
 */
public class TextUtil {

	/**
	 * Whether the two texts are equal (both null is equal).
	 */
	public static boolean same(String a, String b) {
		// a is only dereferenced when it is not null.
		return a == null ? b == null : a.equals(b);
	}

	/**
	 * Writes the text and flushes the writer.
	 */
	public static void write(String text, PrintWriter writer) {
		writer.write(text);
		writer.flush();
	}

	/**
	 * The text with the characters markup gives a meaning to (&amp;, &lt;, &gt;) written as entities.
	 */
	public static String escape(String text) {
		if (text == null) {
			return null;
		}
		// The ampersand goes first; replacing it later would turn the "&lt;" just written into
		// "&amp;lt;".
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
