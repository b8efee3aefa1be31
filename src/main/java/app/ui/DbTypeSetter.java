/*
 * Writes a "dbType" attribute back onto the DbColumn of its owning node. It looks up a DataType2
 * by the entered text and copies the type's name, precision and scale inside one command; other
 * keys go to DiagramSyncer.
 */
package app.ui;

public class DbTypeSetter extends DiagramSyncer {
    public DbTypeSetter() { }
    protected void applyProperty(Attribute attribute, ModelSession ms) {
        String key = attribute.getLookupKey();
        if ("dbType".equals(key)) {
            DbColumn column = (DbColumn)attribute.getOwner().getResources();
            DataType2 type = DbTypeUtil.findDataType(attribute.getValue(), ms, -1, 0, column);
            // When no data type matches the text, the column is left untouched and no command is
            // opened.
            if (type != null) {
                CommandStack stack = CommandStack.getInstance();
                EditCommand command = stack.beginCommand(0, stack.describe(column, key));
                // The property is recorded between beginCommand and endCommand, before the three
                // setters change the column.
                stack.recordProperty(column.getModelPropertyByName(key));

                column.setTypeName(type.getName());
                column.setPrecision(type.getPrecision());
                column.setScale(type.getScale());
                stack.endCommand(command);
            }
        } else {
            super.applyProperty(attribute, ms);
        }
    }

}
