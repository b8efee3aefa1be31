package app.ui;

import java.util.List;

/**
 * Provides the property list for business rules.
 */
public class BusinessRuleProperties extends AttributeHandler {

   /** Property names. */
   static private final String[] propertyNames = {
      "ruleText",
   };

   /**
    * Retrieves business rule properties to display.
    * @param props is the list of propert names.
    * @param values is the list of values.
    * @param xContext is the export context
    */
   @Override
   protected void addProperties(
      ModelElement element, List props, List values, ExportContext xContext
   ) {
      // The one "ruleText" row is produced by the base class with its default endpoint labels.
      super.addProperties(element, props, values, propertyNames, null, xContext);
   }
}
