package app.ui;

/**
 * Handles the properties table for BP sub-process elements.
 */
public class BpSubProcessTable extends AttributeHandler {
   /** Property names. */
   String[] propertyNames = {
      "stereotypes",
      "processType",
      "status",
      "startQuantity",
      "documentation",
      "compensation",
      "isTransaction",
      "suppressJoinFailure",
      "enableInstanceCompensation",
      "transitFrom",
      "transitTo",
   };

   /** Returns a 2 row table, a row for headers, and a row for values. */
   @Override
   protected Object[][] buildTable(ModelElement element, ExportContext xContext) {
      SubProcessElement subProcess = (SubProcessElement)element;
      // Headers and values match by position and must stay the same length.
      String[] props = NameUtils.labels(propertyNames);
      Object[] values = {
         formatStereotypes(element),
         ValueFormatter.format(subProcess.getProcessType()),
         ValueFormatter.formatFlag(subProcess.getStatus()),
         subProcess.getStartQuantity(),
         subProcess.getDocumentation(),
         formatBoolean(subProcess.isCompensation()),
         formatBoolean(subProcess.isTransaction()),
         formatBoolean(subProcess.isSuppressJoinFailure()),
         formatBoolean(subProcess.isEnableInstanceCompensation()),
         transitFromName(element, xContext),
         transitToName(element, xContext),
      };
      // Row 0 holds the labels and row 1 the values, matched by index.
      return new Object[][] { props, values };
   }
}
