/*
 * Builds the two-row property table for a task element: a header row made by label lookups of
 * twelve fixed property keys, and a value row read from the task, matched to the headers by
 * position.
 */
package app.ui;

/**
 * Handles properties on the BPTask element.
 */
public class BpTaskTable extends AttributeHandler {
   /** Property names. */
   String[] propertyNames = {
      "stereotypes",
      "taskType",
      "loopType",
      "processType",
      "status",
      "startQuantity",
      "documentation",
      "compensation",
      "suppressJoinFailure",
      "enableInstanceCompensation",
      "transitFrom",
      "transitTo",
   };

   /** Returns a 2 row table, a row for headers, and a row for values. */
   @Override
   protected Object[][] buildTable(ModelElement element, ExportContext xContext) {
      // The cast throws ClassCastException unless the builder is handed a TaskElement.
      TaskElement task = (TaskElement)element;
      String[] props = NameUtils.labels(propertyNames);
      // Values must follow propertyNames index for index, twelve each; adding or moving a property
      // means editing both arrays together, or values shift under the wrong labels.
      Object[] values = {
         formatStereotypes(element),
         ValueFormatter.format(task.getTaskType()),
         ValueFormatter.formatFlag(task.getLoopType()),
         ValueFormatter.format(task.getProcessType()),
         ValueFormatter.formatFlag(task.getStatus()),
         task.getStartQuantity(),
         DocumentUtil.getDocumentation(task),
         formatBoolean(task.isCompensation()),
         formatBoolean(task.isSuppressJoinFailure()),
         formatBoolean(task.isEnableInstanceCompensation()),
         transitFromName(element, xContext),
         transitToName(element, xContext),
      };
      return new Object[][] { props, values };
   }
}
