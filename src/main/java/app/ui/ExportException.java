/*
 * Checked exception for export failures; its four constructors pass message and cause straight to
 * Exception.
 */
package app.ui;

public class ExportException extends Exception {

	public ExportException() {
	}

	public ExportException(String message, Throwable cause) {
		super(message, cause);
	}

	public ExportException(String message) {
		super(message);
	}

	public ExportException(Throwable cause) {
		super(cause);
	}
}
