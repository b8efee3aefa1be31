/*
 * Holds a message's text and whether it reports an error; these start as null and false.
 */
package app.ui;

class UpdateMessage {
	private boolean hasError;
	private String text;
	
	public void setText(String text) {
		this.text = text;
	}

	public void setHasError(boolean hasError) {
		this.hasError = hasError;
	}

	public String getText() {
		return text;
	}

	public boolean isError() {
		return hasError;
	}
}
