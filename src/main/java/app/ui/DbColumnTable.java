package app.ui;

/**
 * Handles database column properties.
 */
class DbColumnTable extends AttributeHandler
{
   /** Property names. */
   private static final String[] propertyNames = {
      "Type", "Length", "Scale", "User type",
      "Default Value",
      "Id Generator", "Id Generator Key",
      "Check Constraint",
      "Generated",
      "Documentation",
      "PrimaryKey",
      "Nullable",
      "Unique",
   };

   /** Returns a 2 row table, a row for headers, and a row for values. */
   @Override
   protected Object[][] buildTable(ModelElement element, ExportContext xContext) {
      DbColumn col = (DbColumn)element;
      // There are thirteen headers, and the values below must match them in order.
      String[] props = propertyNames;
      // Length and scale go through formatBoolean, like the true flags below.
      Object[] values = {
         FormatUtil.format(col.getType(), col),
         col.getLength(),
         col.getScale(),
         FormatUtil.format((ModelElement)col),
         col.getDefaultValue(),
         FormatUtil.formatId(col),
         col.getIdGeneratorKey(),
         col.getCheckConstraint(),
         FormatUtil.format(col.isGenerated()),
         col.getDocumentation(),
         formatBoolean(col.isPrimaryKey()),
         formatBoolean(col.isNullable()),
         formatBoolean(col.isUnique()),
      };
      return new Object[][] { props, values };
   }

   /**
    * Provides a type name if one is not provided in feature.
    * @param typeName is a null fallback type name.
    * @return the type name for a column.
    */
   @Override
   protected String getTypeName(String typeName) {
      // The passed type name is ignored; this always returns the column type.
      return DbTypeConstants.DB_COLUMN;
   }
}
