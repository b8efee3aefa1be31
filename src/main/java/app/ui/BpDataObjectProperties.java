package app.ui;

import java.util.List;

/**
 * Provides the properties table for business process data object elements.
 */
public class BpDataObjectProperties extends AttributeHandler {

   /** Property names. */
   static private final String[] propertyNames = {
      "requiredForStart",
      "producedAtCompletion",
   };

   /**
    * Retrieves data object properties to display.
    * @param props is the list of propert names.
    * @param values is the list of values.
    * @param xContext is the export context
    */
   @Override
   protected void addProperties(
      ModelElement element, List props, List values, ExportContext xContext
   ) {
      // The base call appends the from and to rows first; the required-state row follows them, so
      // a table always lists rows in that order.
      super.addProperties(element, props, values, propertyNames, null, xContext);
      if (element instanceof ObjectNode) {
         props.add(ModelStrings.REQUIRED_STATE);
         String nickname = null;
         NodeState state = ((ObjectNode)element).getState();
         // A node with no state still gets a required-state row whose value is null, keeping props
         // and values the same length.
         if (state != null) nickname = state.getNickname();
         values.add(nickname);
      }
   }
}
