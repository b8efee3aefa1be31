package app.ui;

import java.util.Iterator;

/**
 * Handles foreign key properties.
 */
class ForeignKeyTable extends AttributeHandler
{
   /** Property names. */
   private static final String[] propertyNames = {
      "Table", "Reference",
      "Phrase1", "Cardinality1",
      "Phrase2", "Cardinality2",
      "Index Column", "Identifying",
      "On Update", "On Delete",
      "Documentation",
   };

   /** Returns a 2 row table, a row for headers, and a row for values. */
   @Override
   protected Object[][] buildTable(ModelElement element, ExportContext xContext) {
      ForeignKeyElement fk = (ForeignKeyElement)element;
      // The shape comes from the handler's own element, not the argument; when it is present the
      // ends are read from the shape, otherwise from the model element.
      Connector shape = (Connector)this.element;
      String toId = null;
      if (shape != null) {
         Document2 shapeRef = shape.getToShape();
         if (shapeRef == null) {
            String nickname = fk.getNickname();
            // A null or empty nickname is shown as "<Unnamed>" in the notice.
            if (nickname == null || nickname.equals("")) nickname = "<Unnamed>";
            String typeName = getTypeName(fk.getModelType());
            // A missing end only posts a notice; toId stays null and the table is still built.
            SwingUtil.postNotice(nickname + ":" + typeName + " missing to shape.",
               3
            );
         } else {
            toId = shapeRef.getModelElement() == null ? shapeRef.getId() : shapeRef.getModelElement().getId();
         }
      } else {
         ModelElement toRef = fk.getToModelElement();
         if (toRef == null) {
            String nickname = fk.getNickname();
            if (nickname == null || nickname.equals("")) nickname = "<Unnamed>";
            String typeName = getTypeName(fk.getModelType());
            SwingUtil.postNotice(nickname + ":" + typeName + " missing to model.",
               3
            );
         } else {
            toId = toRef.getId();
         }
      }

      // The from end is resolved the same way as the to end, with its own notices when it is
      // missing.
      String fromId = null;
      if (shape != null) {
         Document2 shapeRef = shape.getFromShape();
         if (shapeRef == null) {
            String nickname = fk.getNickname();
            if (nickname == null || nickname.equals("")) nickname = "<Unnamed>";
            String typeName = getTypeName(fk.getModelType());
            SwingUtil.postNotice(nickname + ":" + typeName + " missing from shape.",
               3
            );
         } else {
            fromId = shapeRef.getModelElement() == null ? shapeRef.getId() : shapeRef.getModelElement().getId();
         }
      } else {
         ModelElement fromRef = fk.getFromModelElement();
         if (fromRef == null) {
            String nickname = fk.getNickname();
            if (nickname == null || nickname.equals("")) nickname = "<Unnamed>";
            String typeName = getTypeName(fk.getModelType());
            SwingUtil.postNotice(
               nickname + ":" + typeName + " missing from model.", 3
            );
         } else {
            fromId = fromRef.getId();
         }
      }

      String[] props = propertyNames;
      // The "Table" column shows the to end and "Reference" shows the from end, so swapping these
      // two values changes what the headers mean.
      String[] values = {
         BaseDiagramHandler.resolveId(toId, xContext),
         BaseDiagramHandler.resolveId(fromId, xContext),
         fk.getPhrase1(),
         FormatUtil.format(fk.getCardinality1()),
         fk.getPhrase2(),
         FormatUtil.format(fk.getCardinality2()),
         formatColumns(fk.getIndexColumns(), xContext),
         formatBoolean(fk.isIdentifying()),
         fk.getOnUpdate(),
         fk.getOnDelete(),
         fk.getDocumentation(),
      };
      return new Object[][] { props, values };
   }

   /**
    * Retrieves the type name to use.
    * @param typeName is the known type name.
    */
   @Override
   protected String getTypeName(String typeName) {
      // The passed type name is ignored; notices always say "Foreign Key".
      return "Foreign Key";
   }

   /**
    * Appends rows into the table.
    * @param document is the document to get rows from.
    * @param parent is the parent row group to append to.
    * @param xContext is the export context.
    */
   @Override
   public RowGroup appendRows(Document2 document, RowGroup parent, ExportContext xContext) {
      // Gather rows from base class.
      RowGroup foreignKeyGroup = super.appendRows(document, parent, xContext);
      // The column rows are nested under the group the base class returns, after its own rows.
      addColumnRows(document, foreignKeyGroup, xContext);
      return foreignKeyGroup;
   }

   /** Collection of constants for subgrouping the properties */
   private static final String[] referenceNames = {
      "Name", "Reference",
   };

   /**
    * Appeds column rows.
    * @param document is the document to get rows from.
    * @param parent is the parent row group to append to.
    * @param xContext is the export context.
    */
   private void addColumnRows(Document2 document, RowGroup parent, ExportContext xContext) {
      ForeignKeyElement fk = (ForeignKeyElement)document.getModelElement();
      // A null iterator is treated as having no referencing columns.
      for (Iterator iterator = ModelQueries.referencingColumns(fk);
         iterator != null && iterator.hasNext();
      ) {
         DbColumn col = (DbColumn)iterator.next();
         ColumnMetaList colMeta = col.getMetaList();
         // Columns without a meta list are skipped.
         if (colMeta == null) continue;
         for (int index = 0, count = colMeta.metaModelElementCount();
            index < count; index++
         ) {
            ColumnMetaEntry entry = (ColumnMetaEntry)colMeta.getMetaModelElementAt(index);
            // Entries are compared by identity, so only entries that point to this exact key
            // object add rows; one column can add several rows.
            if (entry.getTarget() == fk) {
               String fkName = col.getNickname();
               DbColumn toCol = entry.getSource();
               String refName = null;
               // A null source gives a null reference name, but the row is still added.
               if (toCol != null) refName = BaseDiagramHandler.resolveId(
                  toCol.getId(), xContext
               );
               addColumnRow(col, parent, fkName, refName, xContext, fk);
               // The row's owner is the table of the column it refers to.
               if (toCol != null) ((TableRow) parent.getRows().get(parent.getRows().size() - 1))
                  .setParentId(BaseDiagramHandler.resolveId(toCol.getParent().getId(), xContext));
            }
         }
      }
   }

   /**
    * Adds a FK column to the rows group.
    */
   private void addColumnRow(
      DbColumn col, RowGroup parent, String fkName, String refName, ExportContext xContext,
      ForeignKeyElement fk
   ) {
      String[] props = referenceNames;
      String[] values = { fkName, refName };
      RowGroup rows = new RowGroup();
      // The header is hidden, so each row shows only its name and reference values.
      rows.setShowHeader(false);
      rows.setLabel("FK Column");
      rows.setHeaders(props);
      rows.addRow((Object[])values);
      // The key comes from the foreign key id, so every column row of one key gets the same key.
      rows.setKey(xContext.getIdMap().idFor(fk.getId()));
      parent.addRow(rows);
   }
}
