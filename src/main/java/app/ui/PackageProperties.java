package app.ui;

import java.util.List;

/** Provides the package properties table. */
public class PackageProperties extends AttributeHandler {

   /**
    * Retrieves package properties
    * @param props is the list of property names.
    * @param values is the list of values.
    * @param xContext is the export context.
    */
   @Override
   public void addProperties(
      ModelElement element, List props, List values, ExportContext xContext
   ) {
      // A new array is built on each call, unlike the static arrays in the other handlers.
      String[] propertyNames = { "visibility", "abstract", "leaf", "root" };
      super.addProperties(element, props, values, propertyNames, null, xContext);
   }
}
