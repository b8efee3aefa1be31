package app.ui;

import java.awt.Component;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The schema validator to validate the schema objects for MS SQL server. The
 * following validation will be done.
 * 
 * (1) Foreign Key name must not be the same as a table name. (2) Index name
 * must not be the same as a table name. (3) The "sequence" ID generator is not
 * supported, timestamp columns should be generated and cannot have a default
 * value.
 * 
 * Review and send out error message. Don't save.
 */
public class MssqlSchemaValidator extends AbstractValidator {

	/**
	 * These three fields carry one error from the check that found it to report(), so they must be
	 * set before each report() call.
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
	public MssqlSchemaValidator(ModelSession session, ProjectContext context) {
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

	/**
	 * object1 is the one the message is attached to, so a user selecting it is taken to the
	 * foreign key or index, not the table.
	 */
	public void reportDuplicate(DbObject object1, DbObject object2) {
		ValidationMessage message = new ValidationMessage();
		message.setCode(4);
		message
				.setMessage("The name of "
						+ ModelNames.instance().getDisplayName(
								object1.getModelType())
						+ " \""
						+ object1.getName()
						+ "\" is duplicated with the name of "
						+ ModelNames.instance().getDisplayName(
								object2.getModelType())
						+ " \""
						+ object2.getName()
						+ "\" and which is not allowed. You can resolve this by modify the name on either side.");
		message.setObject(object1);
		MessageBus.instance().publish(message);

	}

	@Override
	public boolean validate(Component component) throws Exception {
		// Table names are gathered during this pass and checked later against foreign key and
		// index names, so the table loop must finish first.
		Iterator it = new FilteredIterator(context.getSchemaModel().getObjects(
				"DBTable"), new TableFilter());
		DbObject eachTbl;
		Iterator columnIt;
		DbColumn eachCol;
		HashMap table = new HashMap(50);
		if (it != null) {
			while (it.hasNext()) {
				eachTbl = (DbObject) it.next();
				if (eachTbl != null) {
					// A later table with the same name replaces the earlier one in the map, so a
					// duplicate report names only the last such table.
					table.put(eachTbl.getName(), eachTbl);
					columnIt = eachTbl
							.childIterator("DBColumn");
					if (columnIt != null) {
						while (columnIt.hasNext()) {
							eachCol = (DbColumn) columnIt.next();
							// An auto-increment "sequence" column stops the whole run at once; the
							// name checks further down are then skipped.
							if (eachCol.isAutoIncrement()
									&& "sequence".equals(eachCol
											.getIdGenerator())) {
								errorCode = 4;
								errorObject = eachCol;
								errorMessage = "ID Generator \"sequence\" is not supported for MS SQL server.";
								report();
								return false;
							}

							DataType2 dataType = DataTypes.forCode(eachCol
									.getDataTypeCode());
							if (dataType == null) {
								// No data type for this code; skip the column.
								continue;
							}
							String dataTypeName = dataType
									.nameFor(8);

							if (eachCol.getParent() instanceof DbTable) {
								// A timestamp column not generated as 2 or 3 gets an error code 3
								// report, but the scan goes on and this alone does not fail
								// validate.
								if ("timestamp".equalsIgnoreCase(dataTypeName)) {
									int generated = eachCol.getGenerated();
									if (generated != 2
											&& generated != 3) {
										errorCode = 3;
										errorObject = eachCol;
										errorMessage = "Column \""
												+ eachCol.getName()
												+ "\"("
												+ dataTypeName
												+ ") in table \""
												+ eachTbl.getName()
												+ "\" is not allow to modify due to the MSSQL behavior. It should be mapped as Generated=\"Always | Insert\".";
										report();
									}
								}
							}

							// check default value assign to timestamp.
							String defaultValue = eachCol.getDefaultValue();

							if (defaultValue != null
									&& !defaultValue.trim().equals("")) {
								// This compares case-sensitively, unlike the timestamp check
								// above, so "TIMESTAMP" with a default passes here.
								if (dataTypeName.equals("timestamp")) {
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

		// Both the foreign key check and the index check run even if the first fails, so every
		// clash is reported.
		boolean ret = true;
		Iterator fkit = context.getSchemaModel().getObjects(
				"DBForeignKey");

		if (!checkDuplicates(fkit, table)) {
			ret = false;
		}

		Iterator idxit = context.getSchemaModel().getObjects(
				"DBIndex");

		if (!checkDuplicates(idxit, table)) {
			ret = false;
		}

		return ret;
	}

	/**
	 * A null iterator counts as no clash. Inactive objects are skipped, and each clash is reported
	 * with the object first and the table second.
	 */
	private boolean checkDuplicates(Iterator objIt, Map table) {
		DbObject eachObject;
		boolean ret = true;
		DbObject object;
		if (objIt == null) {
			return true;
		}

		while (objIt.hasNext()) {
			eachObject = (DbObject) objIt.next();
			if (!ModelUtils2.isActive(eachObject)) {
				continue;
			}
			if ((object = (DbObject) table.get(eachObject.getName())) != null) {
				reportDuplicate(eachObject, object);
				ret = false;
			}
		}

		return ret;

	}

}
