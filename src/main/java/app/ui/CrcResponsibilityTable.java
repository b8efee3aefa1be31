package app.ui;

/** Provides property table for CRC responsibilities. */
public class CrcResponsibilityTable extends AttributeHandler {
   /** Property names. */
   private static final String[] propertyNames = { "Collaborator" };

   /** Builds a 2 row table, one for headers and one for values. */
   @Override
   protected Object[][] buildTable(ModelElement element, ExportContext xContext) {
      CrcResponsibility responsibility = (CrcResponsibility)element;
      // The header and value rows each hold one entry, the collaborator.
      return new Object[][] {
         propertyNames,
         { responsibility.getCollaborator() },
      };
   }
}
