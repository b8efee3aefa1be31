package app.ui;

/**
 * Export rows of a "DBTable" element: its ID, name and documentation, then its columns.
 */
public class DbTableTable extends AttributeHandler {
   @Override
   protected String[] getChildTypeNames() {
      // Only DBColumn children are exported under the table.
      return new String[] {
         "DBColumn",
      };
   }
}
