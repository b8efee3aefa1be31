package app.ui;

import java.io.PrintWriter;

/**
 * Text helpers of the report renderers.
 */
public class TextUtil {

	/**
	 * Writes the text and flushes the writer.
	 */
	public static void write(String text, PrintWriter writer) {
		writer.write(text);
		writer.flush();
	}
}
