package app.ui;

/**
 * A product start banner found in a log: where its line starts, where the banner text matched and
 * which banner it is.
 */
class LogHeader {

	final int lineStart;
	final int matchIndex;
	final String headerText;

	/**
	 * All fields are final, so a header is fixed once found.
	 */
	LogHeader(int lineStart, int matchIndex, String headerText) {
		this.lineStart = lineStart;
		this.matchIndex = matchIndex;
		this.headerText = headerText;
	}

}
