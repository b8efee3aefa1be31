/*
 * Document listener whose update callback does nothing.
 */
package app.ui;

final class UpdateListener implements HtmlDocumentListener {
	public void onUpdate(EditableHtmlDocument document) {
	}
}
