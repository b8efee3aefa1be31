package app.ui;

/**
 * A span of a log entry's text, given by its start offset and length, with the timestamp of its
 * first line (null when that line has none).
 */
public class TextRange {

	public final int start;
	public final int length;
	public final String timestamp;

	/**
	 * Offsets are kept as given and are not checked against the text.
	 */
	public TextRange(int start, int length, String timestamp) {
		this.start = start;
		this.length = length;
		this.timestamp = timestamp;
	}

}
