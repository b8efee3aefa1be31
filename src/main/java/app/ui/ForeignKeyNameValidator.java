/*
 * Checks that the active foreign keys in the schema have distinct non-empty names, remembering
 * each name in a hashtable; the first name already seen is stored with its key and reported, and
 * validate returns false.
 */
package app.ui;

import java.awt.Component;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Validator for foreign key name. The name of foreign key object must be unique
 * thru out entire schema.
 */
public class ForeignKeyNameValidator extends AbstractValidator {

	private DbObject foreignKey;
	private String objectKind;

	protected ForeignKeyNameValidator(ModelSession session, ProjectContext context) {
		super(session, context);
	}

	@Override
	public void report() {
		ValidationMessage message = new ValidationMessage();
		message.setCode(4);
		message.setObject(foreignKey);
		message.setMessage("The name of " + objectKind + " \""
				+ foreignKey.getName() + "\" is duplicated.");
		MessageBus.instance().publish(message);
	}

	@Override
	public boolean validate(Component component) throws Exception {
		Hashtable<String, DbObject> table = new Hashtable<String, DbObject>();

		DbObject eachFk;
		String fkName;

		Iterator it = context.getSchemaModel().getObjects("DBForeignKey");
		if (it != null) {
			while (it.hasNext()) {

				eachFk = (DbObject) it.next();

				// Inactive keys are neither checked nor recorded, so they never clash.
				if (!ModelUtils2.isActive(eachFk)) {
					continue;
				}

				fkName = eachFk.getName();

				// Null or empty names are skipped, so several unnamed keys pass.
				if (fkName != null && !"".equals(fkName)) {
					// The match is exact and case-sensitive, so "fk_a" and "FK_A" both pass.
					if (table.get(fkName) != null) {
						foreignKey = eachFk;
						objectKind = "foreign key";
						report();
						// Only the later key of the first clashing pair is reported.
						return false;
					}
					table.put(fkName, eachFk);
				}
			}
		}

		return true;
	}
}
