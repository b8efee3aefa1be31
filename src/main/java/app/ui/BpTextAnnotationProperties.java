package app.ui;

import java.util.List;

/**
 * Provides the properties table for business process text annotation elements.
 */
public class BpTextAnnotationProperties extends AttributeHandler {

   /** Property names. */
   static private final String[] propertyNames = {
      "text",
   };

   /**
    * Retrieves text annotation properties to display.
    * @param props is the list of propert names.
    * @param values is the list of values.
    * @param xContext is the export context
    */
   @Override
   protected void addProperties(
      ModelElement element, List props, List values, ExportContext xContext
   ) {
      // The one "text" row is produced by the base class with its default endpoint labels.
      super.addProperties(element, props, values, propertyNames, null, xContext);
   }
}
