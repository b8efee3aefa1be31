package app.ui;

import java.awt.Component;
import java.util.Iterator;

/**
 * The schema validator to validate SQLite sequence. SQLite does not support
 * sequence object. During the model validation, check the usage of sequence ID
 * generator. Make sure sequence ID generator is not used. NATIVE is OK for
 * SQLite.
 * 
 * Review and send out error message. Don't save.
 */
public class SqliteSequenceValidator extends AbstractValidator {

	/**
	 * These fields are written just before report() and read there, so they hold only the latest
	 * error.
	 */
	private int errorCode;

	private DbObject errorObject;

	private String errorMessage;

	/**
	 * Constructor.
	 * 
	 * @param session
	 *            A valid session object.
	 * @param context
	 *            A valid ProjectContext object.
	 */
	protected SqliteSequenceValidator(ModelSession session, ProjectContext context) {
		super(session, context);
	}

	@Override
	public void report() {
		ValidationMessage message = new ValidationMessage();
		message.setCode(errorCode);
		message.setMessage(errorMessage);
		message.setObject(errorObject);
		MessageBus.instance().publish(message);
	}

	@Override
	public boolean validate(Component component) throws Exception {
		// Only "sequence" is rejected; auto-increment columns with any other generator, such as
		// "native", pass.
		Iterator it = new FilteredIterator(context.getSchemaModel().getObjects(
				"DBTable"), new TableFilter());
		DbObject eachTbl;
		Iterator columnIt;
		DbColumn eachCol;
		if (it != null) {
			while (it.hasNext()) {
				eachTbl = (DbObject) it.next();
				if (eachTbl != null) {
					columnIt = eachTbl
							.childIterator("DBColumn");
					if (columnIt != null) {
						while (columnIt.hasNext()) {
							eachCol = (DbColumn) columnIt.next();
							// The first offending column ends the scan, so later offending columns
							// are reported only on a later run.
							if (eachCol.isAutoIncrement()
									&& "sequence"
											.equals(eachCol.getIdGenerator())) {
								errorCode = 4;
								errorObject = eachCol;
								errorMessage = "ID Generator \"sequence\" is not supported for SQLite.";
								report();
								return false;
							}
						}
					}
				}
			}
		}
		return true;
	}

}
