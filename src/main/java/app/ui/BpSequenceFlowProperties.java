package app.ui;

import java.util.List;

/**
 * Handles BP Sequence flow rows.
 */
public class BpSequenceFlowProperties extends AttributeHandler {

   /** Property names. */
   static private final String[] propertyNames = {
      "from",
      "to",
   };

   /** Additional property names. */
   static private final String[] quantityPropertyNames = {
      "quantity",
      "expression",
   };

   /**
    * Retrieves the list of sequence flow properties to display in table.
    * @param props is the list of property names.
    * @param values is the list of values.
    * @param xContext is the export models.
    */
   @Override
   protected void addProperties(
      ModelElement element, List props, List values, ExportContext xContext
   ) {
      // The cast comes first, so an element of another type fails with a ClassCastException before
      // any row is added.
      SequenceFlowElement flow = (SequenceFlowElement)element;
      super.addProperties(element, props, values, propertyNames, null, xContext);
      // The condition row is placed between the from/to rows and the quantity rows, so the display
      // order follows these calls.
      props.add(
         NameUtils.label("conditionType")
      );
      values.add(ValueFormatter.formatCondition(flow.getCondition()));
      super.addProperties(
         element, props, values, quantityPropertyNames,
         null, xContext
      );
   }

   /**
    * Retrieves the fallback type name if one is not provided.
    */
   @Override
   protected String getTypeName(String typeName) {
      // The passed type name is ignored; this always returns the sequence flow type name.
      return "BPSequenceFlow";
   }
}
