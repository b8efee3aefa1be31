package app.ui;

import java.awt.Component;
import java.util.Iterator;

/**
 * The schema validator to check oracle object name length. Oracle limits the
 * name length to 30 characters. This validator will report a message if the
 * table name is more than 30. For identity columns, the sequence name will
 * also be a part of the evaluation. If the user provides sequence name, the
 * length of sequence name is considered. If the user doesn't provide sequence
 * name, the default sequence name " seq_+TableName " is used in the
 * evaluation.
 */
public class OracleNameLengthValidator extends AbstractValidator {

	private DbObject table;

	private int errorCode;

	private String errorMessage;

	/**
	 * Constructor.
	 * 
	 * @param session
	 *            A valid session object.
	 * @param context
	 *            A valid ProjectContext object.
	 */
	public OracleNameLengthValidator(ModelSession session, ProjectContext context) {
		super(session, context);
	}

	@Override
	public void report() {
		ValidationMessage message = new ValidationMessage();
		message.setObject(table);
		message.setCode(errorCode);
		message.setMessage(errorMessage);
		MessageBus.instance().publish(message);
	}

	@Override
	public boolean validate(Component component) throws Exception {
		Iterator it = new FilteredIterator(context.getSchemaModel().getObjects(
				"DBTable"), new TableFilter());
		DbObject eachTbl;
		Iterator columnIt;
		DbColumn eachCol;

		if (it != null) {
			while (it.hasNext()) {
				eachTbl = (DbObject) it.next();
				// The table name is checked before its columns, and a name over 30 characters
				// stops the run without looking at sequences.
				if (eachTbl.getName().length() > 30) {
					table = eachTbl;
					errorCode = 4;
					errorMessage = "Table \"" + eachTbl.getName()
							+ "\" cannot more than 30 characters in oracle database.";
					report();
					return false;
				}
				columnIt = eachTbl
						.childIterator("DBColumn");

				if (columnIt != null) {
					// The sequence name is checked only when exactly one auto-increment column
					// exists; with two or more, no sequence check is made.
					int autoIncColumn = 0;
					String idGenerator = null;
					String sequenceName = null;
					while (columnIt.hasNext()) {
						eachCol = (DbColumn) columnIt.next();

						if (eachCol.isAutoIncrement()) {
							autoIncColumn += 1;
							idGenerator = eachCol.getIdGenerator();
							sequenceName = eachCol.getSequenceName();
							// A blank name defaults to "seq_" plus the table name, so a
							// 27-character table gives a 31-character sequence and fails.
							if (sequenceName == null
									|| sequenceName.trim().length() < 1) {
								sequenceName = "seq_" + eachTbl.getName();
							} else {
								// A schema prefix is dropped before measuring: "app.my_seq" is
								// counted as "my_seq". A leading dot at index 0 is kept.
								int index = sequenceName.lastIndexOf('.');
								if (index > 0) {
									sequenceName = sequenceName
											.substring(index + 1);
								}
							}
						}
					}

					if (autoIncColumn == 1 && ("sequence".equals(idGenerator)
							|| "native".equals(idGenerator))) {

						// sequenceName is set whenever autoIncColumn is 1, so it is never null at
						// this point.
						if (sequenceName.length() > 30) {
							table = eachTbl;
							errorCode = 4;
							errorMessage = "Table \""
									+ eachTbl.getName()
									+ "\" will create a sequence called "
									+ sequenceName
									+ " which is more than 30 characters.";
							report();
							return false;
						}
					}
				}
			}
		}

		return true;

	}
}
