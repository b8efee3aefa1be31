package app.ui;

import java.util.List;

/**
 * Provides the properties handler for the collaboration occurrence element.
 */
public class CollaborationOccurrenceProperties extends AttributeHandler {
   /** List of property names. */
   static private final String[] propertyNames = {
      "visibility", "type", "documentation",
   };

   /**
    * Get collaboration occurrence properties to display in table.
    * @param props is the list of property names.
    * @param values is the list of values.
    * @param xContext is the export models.
    */
   @Override
   protected void addProperties(
      ModelElement element, List props, List values, ExportContext xContext
   ) {
      // Only these three rows are shown, taken through the base class with its default endpoint
      // labels.
      super.addProperties(element, props, values, propertyNames, null, xContext);
   }
}
