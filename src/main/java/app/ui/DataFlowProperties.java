package app.ui;

import java.util.List;

/**
 * Provides the properties table for the data flow element.
 */
public class DataFlowProperties extends AttributeHandler {
   /** Property names. */
   static private final String[] propertyNames = {
      "documentation",
      "bidirectional",
   };

   /**
    * Retrieves data flow properties to display in table.
    * @param props is the list of property names.
    * @param values is the list of values.
    * @param xContext is the export models.
    */
   @Override
   protected void addProperties(
      ModelElement element, List props, List values, ExportContext xContext
   ) {
      // Only these two rows are shown, taken through the base class with its default endpoint
      // labels.
      super.addProperties(element, props, values, propertyNames, null, xContext);
   }
}
