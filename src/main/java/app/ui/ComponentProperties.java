package app.ui;

import java.util.List;

/** Provides the properties table for component */
public class ComponentProperties extends AttributeHandler {
   /**
    * Retrieve component properties to put in table.
    * @param props is the list of property names.
    * @param values is the list of values.
    * @param xContext is the export context.
    */
   @Override
   public void addProperties(
      ModelElement element, List props, List values, ExportContext xContext
   ) {
      // A new array is built on each call; it holds six flags read by the base class.
      String[] propertyNames = {
         "visibility", "abstract", "leaf", "root",
         "active", "indirectlyInstantiated",
      };
      super.addProperties(element, props, values, propertyNames, null, xContext);
   }
}
