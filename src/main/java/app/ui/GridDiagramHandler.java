/*
 * Turns a grid diagram into table rows in two ways. buildTable takes the entry names that match
 * the grid's entry type as property names, then reads those properties from each grid row's
 * element. buildGridValueTable instead uses one column per entry and fills it with the grid's
 * stored cell values. Both prepend an ID column, name the rows after the entry type, and record a
 * parent for nested items.
 */
package app.ui;

import java.util.ArrayList;

/**
 * Export handler for {@link ContentNode}s of type GridDiagram.
 */

public class GridDiagramHandler extends BaseDiagramHandler {
    /**
     * Override to create a table whose rows represent the grid entries.
     */
    @Override
    public ExportTable buildTable(ContentNode node, ExportContext context, ModelSession session) {
        // The table is marked unsorted, and rows are added in the grid's row order.
        ExportTable table = createTable(node, context);
        table.setSorted(false);

        GridDiagram grid = (GridDiagram) node;
        ModelSession model = node.getProject().getModel();
        ElementGrid elementGrid = ElementGrid.forDiagram(grid, model);

        ElementEntry[] entries = elementGrid.getEntries();

        // With no entries, no rows are added and the base table is returned as it is.
        if (entries != null) {
            int elemLen = entries.length;
            String elementType = grid.getEntryType();
            String tableName = elementType;
            TableRowProvider builder = TableBuilderRegistry.getInstance()
                    .createBuilder(elementType);

            // An AttributeHandler builder's getElementType names the rows; for example, the extend
            // handler would give Extend. Otherwise the entry type itself is the row name.
            if (builder instanceof AttributeHandler) {
                tableName = ((AttributeHandler) builder).getElementType(elementType);
            }

            ArrayList names = new ArrayList();

            for (int i = 0; i < elemLen; i++) {
                ElementRef info = entries[i].getElement();

                // Only entries of kind 0 whose name ModelUtils.matches accepts for the entry type
                // become property names, and the same list is used for every row.
                if (info.getKind() == 0) {
                    if (ModelUtils.matches(elementType, info.getName())) {
                        names.add(info.getName());
                    }
                }
            }

            for (GridRow gridRow : elementGrid.getRows()) {
                MatrixItem item = gridRow.getItem();
                ArrayList columns = new ArrayList();
                ArrayList values = new ArrayList();
                ModelElement element = gridRow.getItem().getMetaModelElement();
                // collectProperties is static and gets null as its first argument and as its
                // headers. It fills the columns and values lists for the collected names.
                AttributeHandler.collectProperties(null, element, columns, values, (String[]) names.toArray(new String[names.size()]),
                        null, context);

                String id = resolveId(item.getId(), context);
                // The ID is inserted at index 0 of both lists after the properties are collected,
                // so every row starts with ID; if the properties give columns A and B, the row
                // becomes ID, A, B.
                columns.add(0, "ID");
                values.add(0, id);

                TableRow row = new TableRow();
                row.setName(tableName);
                row.setColumns((String[]) columns.toArray(new String[columns.size()]));
                row.setValues(values.toArray());

                MatrixItem parentItem = item.getParentProxy();

                // Items with a null parent proxy get no parent ID or name.
                if (parentItem != null) {
                    String parentId = resolveId(parentItem.getId(), context);
                    String parentName = parentItem.getNickname();
                    row.setParentId(parentId);
                    row.setParentName(parentName);
                }

                table.addRow(row);
                // The element is mapped to its resolved row ID in the context's ID map after its
                // row is added.
                context.getIdMap().put(element, id);
                
            }
        }

        return table;
    }

    /**
     * Creates a table whose rows hold the grid values of each entry.
     */
    public ExportTable buildGridValueTable(ContentNode node, ExportContext context) {
        ExportTable table = createTable(node, context);
        table.setSorted(false);

        GridDiagram grid = (GridDiagram) node;
        ModelSession model = node.getProject().getModel();
        ElementGrid elementGrid = ElementGrid.forDiagram(grid, model);

        ElementEntry[] entries = elementGrid.getEntries();

        if (entries != null) {
            int elemLen = entries.length;
            String elementType = grid.getEntryType();
            String tableName = elementType;
            TableRowProvider builder = TableBuilderRegistry.getInstance()
                    .createBuilder(elementType);

            if (builder instanceof AttributeHandler) {
                tableName = ((AttributeHandler) builder).getElementType(elementType);
            }

            // There is one leading ID column; with three entries, colCount is 4 and the columns
            // are ID followed by the three entry names.
            final int extraCols = 1; // For ID
            int colCount = elemLen + extraCols;
            String[] columns = new String[colCount];
            columns[0] = "ID";

            for (int i = 0; i < colCount - extraCols; i++) {
                columns[i + extraCols] = entries[i].getName();
            }

            for (GridRow gridRow : elementGrid.getRows()) {
                MatrixItem item = gridRow.getItem();
                String id = resolveId(item.getId(), context);

                Object[] values = new Object[colCount];
                values[0] = id;

                for (int i = 0; i < colCount - extraCols; i++) {
                    // Entry i's cell goes one to the right of its index because of the ID column.
                    // Unlike buildTable, this method writes nothing to the ID map.
                    values[i + extraCols] = gridRow.getValue(i);
                }

                TableRow row = new TableRow();
                row.setName(tableName);
                row.setColumns(columns);
                row.setValues(values);

                MatrixItem parentItem = item.getParentProxy();

                if (parentItem != null) {
                    row.setParentId(resolveId(parentItem.getId(), context));
                    row.setParentName(parentItem.getNickname());
                }

                table.addRow(row);
            }
        }

        return table;
    }
}
