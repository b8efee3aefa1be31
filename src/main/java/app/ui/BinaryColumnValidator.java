/*
 * Walks each table that the table filter lets through and each of its columns, and stops at the
 * first column that breaks a rule: a column whose type code is 11 and whose length is over 255, or
 * a column with a non-blank default whose type code is 12 or whose nameFor(2) name is "text". On a
 * failure, validate stores the code, column and message in fields, calls report to publish them on
 * the message bus, and returns false. Otherwise it returns true. report reads only those fields,
 * so it is meaningful only after validate has set them.
 */
package app.ui;

import java.awt.Component;
import java.util.Iterator;

/**
 * The schema validator to validate binary column lengths and text column
 * default values.
 * 
 * Review and send out error message. Don't save.
 */
public class BinaryColumnValidator extends AbstractValidator {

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
	public BinaryColumnValidator(ModelSession session, ProjectContext context) {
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
							DataType2 dataType = DataTypes.forCode(eachCol
									.getDataTypeCode());
							// Columns whose code has no data type are passed over without either
							// check.
							if (dataType == null) {
								// No data type for this code; skip the column.
								continue;
							}
							// The length check runs before the default check, so a column failing
							// both reports only its length.
							if (dataType.getCode() == 11) {
								if (eachCol.getLength() > 255) {
									errorCode = 4;
									errorObject = eachCol;
									errorMessage = "Column \""
											+ eachCol.getName()
											+ "\" in table \""
											+ eachTbl.getName()
											+ "\" length cannot larger than 255. (Max 255 for binary)";
									report();
									return false;
								}
							}
							// check default value assign to text.
							String defaultValue = eachCol.getDefaultValue();

							// A default of only whitespace, such as "  ", counts as no default and
							// passes.
							if (defaultValue != null
									&& !defaultValue.trim().equals("")) {

								String dataTypeName = dataType
										.nameFor(2);

								// Either condition alone is enough to fail.
								if ((dataType.getCode() == 12)
										|| ("text".equals(dataTypeName))) {

									errorCode = 4;
									errorObject = eachCol;
									errorMessage = "Column \""
											+ eachCol.getName()
											+ "\"("
											+ dataTypeName
											+ ") in table \""
											+ eachTbl.getName()
											+ "\" cannot have default value.";
									report();
									return false;

								}

							}

						}
					}
				}
			}
		}

		// Reached only when no column failed, so the error fields are left unchanged.
		return true;

	}

}
