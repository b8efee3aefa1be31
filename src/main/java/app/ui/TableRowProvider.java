package app.ui;

/**
 * Provides rows of properties to appear in the table for the modek viewer.
 */
public interface TableRowProvider {
   /**
    * Provides rows to display for the given element.
    * If not null, may create a row group and appends to parent's rows.
    * @param parent is the parent node to insert row-groups into.
    * @param xContext provides the export context.
    */
   public RowGroup appendRows(Document2 document, RowGroup parent, ExportContext xContext);

   /**
    * Provides rows to display for the given element.
    * If not null, may create a row group and appends to row-groups collection.
    * @param parent is the parent node to insert row-groups into.
    * @param xContext provides the export context.
    */
   public RowGroup appendRows(ModelElement element, RowGroup parent, ExportContext xContext);

   /**
    * Prepares any rows as needed prior to serialization.
    */
   public void prepareRows(ModelElement element);
}
