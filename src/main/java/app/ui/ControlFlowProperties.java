package app.ui;

import java.util.List;

/**
 * Handles properties for control flows.
 */
public class ControlFlowProperties extends AttributeHandler {
   /** Property names. */
   private static final String[] propertyNames = {
      "from", "to",
      "weight", "guard",
      "documentation",
   };

   /** End points for transition element. */
   private static final String[] endpointNames = {
      "Source", "Target",
   };

   /**
    * Retrieves control flow properties to display.
    * @param props is the list of property names.
    * @param values is the list of values.
    * @param xContext is the export models.
    */
   @Override
   protected void addProperties(
      ModelElement element, List props, List values, ExportContext xContext
   ) {
      // Unlike the other flow handlers, this one passes endpoint labels, so the ends read as
      // Source and Target.
      super.addProperties(
         element, props, values, propertyNames, endpointNames, xContext
      );
   }
}
