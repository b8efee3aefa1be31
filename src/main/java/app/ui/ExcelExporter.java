package app.ui;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;

/**
 * Writes a project's diagrams to an Excel workbook: a sheet a diagram (its header row, then a
 * block a element type: the type's name, the headers and a row a element), the sheets of the
 * {@link ExcelExtension}s, and the "System Data" sheet: the style of the layout, the row key and
 * element id pairs, and a checksum of those pairs that tells the import whether they were edited.
 */
public class ExcelExporter {
    /**
     * The name of the sheet written last, after every diagram and extension sheet.
     */
    public static final String SYSTEM_DATA = "System Data";
    /** The layout of this exporter's sheets: one a diagram, blocks by element type. */
    public static final int STYLE_DIAGRAMS = 0;

    private static final CellStyle TITLE = new CellStyle(new CellFont(CellFont.DEFAULT_FONT_NAME, 10, CellFont.TITLE_STYLE));

    /**
     * Each extension gets the entries right before it writes its sheet.
     */
    private final ExcelExtension[] extensions = { new TaggedValuesExtension() };

    public ExcelExporter() {
    }

    /**
     * Exports the project's diagrams to the file.
     */
    public void export(ProjectContext project, File file) throws IOException {
        ExportContext context = new ExportContext();
        ModelSession model = project.getModelSession();
        ContentNode[] diagrams = model.getDiagrams();
        ExcelWriter writer = new ExcelWriter();
        try {
            for (int i = 0; i < diagrams.length; i++) {
                DiagramHandler handler = DiagramHandlerFactory.createHandler(diagrams[i]);
                ExportTable table = handler.buildTable(diagrams[i], context, model);
                // The id map fills while tables are built, so the extension sheets and the System
                // Data sheet must come after every diagram.
                writeTable(writer.createSheet(diagrams[i].getName()), table);
            }
            List entries = new ArrayList();
            Map elements = context.getIdMap().getElementsByKey();
            // Entries follow the map's key order.
            for (Iterator it = elements.keySet().iterator(); it.hasNext();) {
                String key = (String) it.next();
                entries.add(new ExportEntry((ModelElement) elements.get(key), key));
            }
            for (int i = 0; i < extensions.length; i++) {
                extensions[i].setEntries(entries);
                extensions[i].exportSheet(writer, context, diagrams, project);
            }
            writeSystemData(writer.createSheet(SYSTEM_DATA), context.getIdMap());
            writer.write(file);
        } finally {
            // Closed even when a sheet or the file fails.
            writer.close();
        }
    }

    /**
     * The diagram's header row and its values, then a block a row label: the label followed by the
     * headers (with Parent ID and Parent Name) on its row, and the rows below the headers, one column
     * to the right of the label (the layout the import's styles read).
     */
    void writeTable(ExcelSheet sheet, ExportTable table) {
        int row = 0;
        // Row 0 holds the diagram-name label, then the column names from column 1 on, the
        // read-only ones styled; row 1 holds their values.
        sheet.addCell(new ExcelCellEntry(0, row, DiagramNode2.DIAGRAM_NAME));
        writeStyled(sheet, row++, 1, table.getColumns(), readOnly(table.getFlags()));
        writeStyled(sheet, row++, 1, table.getValues(), null);
        List top = new ArrayList(table.getRows());
        // Only the top rows are sorted, null titles first; nested rows keep their order.
        if (table.isSorted()) {
            Collections.sort(top, new Comparator() {
                public int compare(Object a, Object b) {
                    String s1 = ((TableRow) a).getTitle();
                    String s2 = ((TableRow) b).getTitle();
                    return s1 == null ? (s2 == null ? 0 : -1) : (s2 == null ? 1 : s1.compareTo(s2));
                }
            });
        }
        // Keeps labels in the order first met, so blocks follow the rows.
        Map blocks = new LinkedHashMap();
        collect(top, blocks);
        for (Iterator it = blocks.keySet().iterator(); it.hasNext();) {
            String label = (String) it.next();
            List rows = (List) blocks.get(label);
            // A blank row before each block. With one block of two rows: row 2 blank, row 3 the
            // label and headers, rows 4 and 5 the data.
            row++;
            // A block always holds a row, since one is made only to take a row.
            TableRow first = (TableRow) rows.get(0);
            // A block without headers (a foreign key's "FK Column" rows) gets them too, its key
            // under "ID", so that the import reads it like the others.
            boolean keyed = first instanceof RowGroup && !((RowGroup) first).isShowHeader();
            ExcelCellEntry title = new ExcelCellEntry(0, row, label);
            title.setStyle(TITLE);
            sheet.addCell(title);
            String[] columns = first.getColumns();
            if (keyed) {
                // The headers become "ID" followed by the row's own columns.
                columns = (String[]) java.util.Arrays.asList(withParent(new Object[] { Attribute.ID }, (Object[]) columns)).toArray(new String[0]);
            }
            // Parent ID and Parent Name always come last.
            writeStyled(sheet, row++, 1, withParent(columns, "Parent ID", "Parent Name"), null);
            for (int i = 0; i < rows.size(); i++) {
                TableRow tableRow = (TableRow) rows.get(i);
                // A group gives several value rows, each on its own sheet row.
                List values = tableRow instanceof RowGroup ? ((RowGroup) tableRow).getValueRows() : Collections.singletonList(tableRow.getValues());
                for (int j = 0; j < values.size(); j++) {
                    Object[] cells = (Object[]) values.get(j);
                    if (keyed) {
                        cells = withParent(new Object[] { ((RowGroup) tableRow).getKey() }, cells);
                    }
                    cells = withParent(cells, tableRow.getParentId(), tableRow.getParentName());
                    writeStyled(sheet, row++, 1, cells, tableRow.getStyles());
                }
            }
        }
    }

    /** The rows and the rows nested in them, by label, in the order the labels come. */
    private static void collect(List rows, Map blocks) {
        for (int i = 0; i < rows.size(); i++) {
            TableRow row = (TableRow) rows.get(i);
            List block = (List) blocks.get(row.getName());
            if (block == null) {
                block = new ArrayList();
                blocks.put(row.getName(), block);
            }
            block.add(row);
            // Depth first: nested rows go into the blocks of their own labels.
            collect(row.getRows(), blocks);
        }
    }

    private static void writeStyled(ExcelSheet sheet, int row, Object[] cells, StyleData[] styles) {
        writeStyled(sheet, row, 0, cells, styles);
    }

    /** The cells from the given column on. */
    private static void writeStyled(ExcelSheet sheet, int row, int column, Object[] cells, StyleData[] styles) {
        for (int i = 0; i < cells.length; i++) {
            ExcelCellEntry cell = new ExcelCellEntry(column + i, row, cells[i]);
            // Cells past the end of styles, or whose style is no CellStyle, keep the default
            // style.
            if (styles != null && i < styles.length && styles[i] instanceof CellStyle) {
                cell.setStyle((CellStyle) styles[i]);
            }
            sheet.addCell(cell);
        }
    }

    /** The read-only style where a column may not be edited. */
    private static StyleData[] readOnly(boolean[] editable) {
        StyleData[] styles = new StyleData[editable.length];
        for (int i = 0; i < editable.length; i++) {
            // Null leaves an editable column in the default style.
            styles[i] = editable[i] ? null : RowWriter.READ_ONLY;
        }
        return styles;
    }

    private static Object[] withParent(Object[] cells, Object... more) {
        // Cells then more: [a, b] and [c] give [a, b, c].
        Object[] all = new Object[cells.length + more.length];
        System.arraycopy(cells, 0, all, 0, cells.length);
        System.arraycopy(more, 0, all, cells.length, more.length);
        return all;
    }

    private static String[] withParent(String[] cells, String id, String name) {
        // The header form of the same join, with the two names added at the end.
        return (String[]) java.util.Arrays.asList(withParent((Object[]) cells, id, name)).toArray(new String[cells.length + 2]);
    }

    /**
     * The layout style (its rows' ids are model elements'), the checksum of the pairs, then a row a
     * key and element id.
     */
    void writeSystemData(ExcelSheet sheet, ExportIdMap ids) {
        Map keysById = ids.getKeysById();
        // Row 0 holds the style, 1 the checksum, 2 the headers, and the pairs start at row 3.
        writeStyled(sheet, 0, new Object[] { "Style", Integer.valueOf(STYLE_DIAGRAMS), ImportSettings.MODEL_ONLY }, null);
        writeStyled(sheet, 1, new Object[] { "Checksum", checksum(keysById) }, null);
        writeStyled(sheet, 2, new Object[] { "Key", "ID" }, null);
        int row = 3;
        for (Iterator it = keysById.keySet().iterator(); it.hasNext();) {
            String id = (String) it.next();
            // The key goes in column 0, the element id in column 1.
            writeStyled(sheet, row++, new Object[] { keysById.get(id), id }, null);
        }
    }

    /** A checksum of the key and id pairs, in their order. */
    static String checksum(Map keysById) {
        CRC32 crc = new CRC32();
        for (Iterator it = keysById.keySet().iterator(); it.hasNext();) {
            String id = (String) it.next();
            // Each pair is hashed as "key=id\n" in UTF-8 in the map's order, the order the rows
            // are written in, so editing or reordering a pair changes the sum.
            crc.update((keysById.get(id) + "=" + id + "\n").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        // Hex without leading zeros: 0x0000ABCD gives "abcd".
        return Long.toHexString(crc.getValue());
    }
}
