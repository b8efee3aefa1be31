package app.ui;

/**
 * Provides the property table for attributee.
 */
public class CrcAttributeTable extends AttributeHandler {
   /** Property name. */
   private static final String[] propertyNames = { "Description" };

   /** Returns a 2 row table, a row for headers, and a row for values. */
   @Override
   protected Object[][] buildTable(ModelElement element, ExportContext xContext) {
      CrcAttribute attribute = (CrcAttribute)element;
      // The static header array is returned itself, so any caller that changes it changes every
      // later table.
      return new Object[][] {
         propertyNames,
         { attribute.getDescription() },
      };
   }
}
