package app.ui;

/**
 * Handles database column domain properties.
 */
class DbColumnDomainTable extends AttributeHandler
{
   /** Property names. */
   private static final String[] propertyNames = {
      "Type", "Length", "Scale", "User type",
      "Default Value",
      "Id Generator Key",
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
      DbColumnDomain col = (DbColumnDomain)element;
      // There are twelve headers; unlike the column table this one has no "Id Generator" entry, so
      // the value array leaves out that item too.
      String[] props = propertyNames;
      Object[] values = {
         FormatUtil.format(col.getType(), col),
         col.getLength(),
         col.getScale(),
         FormatUtil.format((ModelElement)col),
         col.getDefaultValue(),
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
    * @return the type name for a column domain.
    */
   @Override
   protected String getTypeName(String typeName) {
      // The passed type name is ignored; this always returns the domain type.
      return DbTypeConstants.DB_DOMAIN;
   }
}
