package app.ui;

import java.awt.Component;
import java.util.Iterator;

/**
 * The validator to check the length of char column.
 */
public class CharColumnLengthValidator extends AbstractValidator {

	private DbColumn column;

	protected CharColumnLengthValidator(ModelSession session, ProjectContext context) {
		super(session, context);
	}

	@Override
	public void report() {
		ValidationMessage message = new ValidationMessage();
		message.setObject(column);
		message.setCode(4);
		message.setMessage(column.getParent().getName() + "."
				+ column.getName() + ": \"char\" only accept 1 to 254.");
		MessageBus.instance().publish(message);
	}

	@Override
	public boolean validate(Component component) throws Exception {

		Iterator tblIterator = this.context.getSchemaModel().getObjects(
				"DBTable");
		DbTable eachTbl = null;
		Iterator columnIterator = null;
		boolean ret = true;

		// Unlike the other validators, this one keeps going after a failure, so every bad char
		// column is reported in one run.
		while (tblIterator.hasNext()) {
			eachTbl = (DbTable) tblIterator.next();
			columnIterator = eachTbl
					.childIterator("DBColumn");
			DbColumn eachCol;

			while (columnIterator.hasNext()) {
				eachCol = (DbColumn) columnIterator.next();

				DataType2 dataTypeObj = DataTypes.forCode(eachCol
						.getDataTypeCode());

				// The type name is taken from nameFor(1024); any other type name is ignored, and
				// an untyped column (forCode gives null) is no char column.
				if (dataTypeObj != null && "char".equals(dataTypeObj.nameFor(1024))) {
					// A length below 1 or above 254 fails.
					if ((eachCol.getLength() < 1) || (eachCol.getLength() > 254)) {
						column = eachCol;
						report();
						ret = false;
					}
				}
			}
		}

		return ret;
	}

}
