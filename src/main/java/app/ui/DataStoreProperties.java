package app.ui;

import java.util.List;

/**
 * Provides the properties table for the data store element.
 */
public class DataStoreProperties extends AttributeHandler {

   /**
    * Retrieves data store properties to display in table.
    * @param props is the list of property names.
    * @param values is the list of values.
    * @param xContext is the export models.
    */
   @Override
   protected void addProperties(
      ModelElement element, List props, List values, ExportContext xContext
   ) {
      // The rows are added directly without the base call, so only the id and type rows appear.
      DataStoreElement process = (DataStoreElement)element;

      // Each props.add is paired with a values.add, which keeps both lists the same length.
      props.add(NameUtils.labelOf("dfId"));
      values.add(process.getDfId());

      props.add("Type");
      values.add(ModelTypeConstants.format(process.getType()));
   }
}
