package app.ui;

import java.util.List;

/**
 * Provides the properties table for conditional nodes.
 */
public class ConditionalNodeProperties extends AttributeHandler {
   /** List of property names. */
   static private final String[] propertyNames = {
      "visibility", "documentation",
      "mustIsolate",
      "leaf", "assured", "determinate",
   };

   /**
    * Retrieve conditional node properties to put in table.
    * @param props is the list of property names.
    * @param values is the list of values.
    * @param xContext is the export context.
    */
   @Override
   protected void addProperties(
      ModelElement element, List props, List values, ExportContext xContext
   ) {
      // Only these six rows are shown, taken through the base class with its default endpoint
      // labels.
      super.addProperties(element, props, values, propertyNames, null, xContext);
   }
}
