package app.ui;

/**
 * Handles database index properties.
 */
class DbIndexTable extends AttributeHandler
{
   /** Property names. */
   private static final String[] propertyNames = {
      "Documentation",
      "Tablespace",
      "Clustered",
      "Unique",
      "Columns",
      "Function",
   };

   /** Returns a 2 row table, a row for headers, and a row for values. */
   @Override
   protected Object[][] buildTable(ModelElement element, ExportContext xContext) {
      DbIndex index = (DbIndex)element;
      // There are six headers, matched in order by the six values below.
      String[] props = propertyNames;
      Object[] values = {
         index.getDocumentation(),
         index.getTablespace(),
         FormatUtil.format(index),
         formatBoolean(index.isUnique()),
         NameUtils.nameOf(index.getColumns(), xContext.getIdMap()),
         index.getFunction(),
      };
      return new Object[][] { props, values };
   }

   /**
    * Provides a type name if one is not provided in feature.
    * @param typeName is a null fallback type name.
    * @return the type name for an index.
    */
   @Override
   protected String getTypeName(String typeName) {
      // The passed type name is ignored; this always returns the index type.
      return DbTypeConstants.DB_INDEX;
   }
}
