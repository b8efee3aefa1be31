package app.ui;

/**
 * One debug, message, warning or error section of a log entry: the key line and the lines that
 * follow it up to the next key line. The tag is the key line's timestamp.
 */
public class LogSection extends TextRange {

	public LogSection(int start, int length, String tag) {
		// The tag is the key line's timestamp, kept as the range's tag.
		super(start, length, tag);
	}

}
