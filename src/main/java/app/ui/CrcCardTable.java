package app.ui;

/** Provides the property table for CRC cards. */
public class CrcCardTable extends AttributeHandler {
   /** Property names. */
   private static final String[] propertyNames
      = { "Super Classes", "Sub Classes", "Description", "Transit From", "Transit To" };

   /** Builds a 2 row table, one for headers and one for values. */
   @Override
   protected Object[][] buildTable(ModelElement element, ExportContext xContext) {
      CrcCard card = (CrcCard)element;
      // The header and value rows must both have five entries, matched by position.
      return new Object[][] { propertyNames, {
         card.getSuperClasses(),
         card.getSubClasses(),
         card.getDocumentation(),
         transitFromName(element, xContext),
         transitToName(element, xContext),
      }};
   }

   /** Provides list of children types used in the UI. */
   @Override
   protected String[] getChildTypeNames() {
      // Responsibilities are listed before attributes, and the UI shows the child types in this
      // order.
      return new String[] {
         "CRCResponsibility",
         "CRCAttribute",
      };
   }
}
