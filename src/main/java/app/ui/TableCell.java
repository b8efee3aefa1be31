package app.ui;

/**
 * A column of a report table: its heading.
 */
public class TableCell {

	private String text;

	public TableCell() {
		// Starts with empty text rather than null.
		this("");
	}

	public TableCell(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
