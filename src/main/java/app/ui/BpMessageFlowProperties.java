package app.ui;

import java.util.List;

/**
 * Handles message flow rows.
 */
public class BpMessageFlowProperties extends AttributeHandler {

   /** Property names. */
   static private final String[] propertyNames = {
      "from",
      "to",
   };

   /**
    * Retrieves the list of msssage flow properties to display in table.
    * @param props is the list of property names.
    * @param values is the list of values.
    * @param xContext is the export models.
    */
   @Override
   protected void addProperties(
      ModelElement element, List props, List values, ExportContext xContext
   ) {
      // Passing null for the endpoint names leaves the base class with its default endpoint
      // labels.
      super.addProperties(element, props, values, propertyNames, null, xContext);
   }
}
