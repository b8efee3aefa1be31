/*
 * Edit handler whose handleRecord ignores its arguments and does nothing.
 */
package app.ui;

public class DefaultRecordHandler extends AbstractEditHandler {
	@Override
	protected void handleRecord(RecordData header, EditContext context, BorderStyle borderStyle) {}
}
