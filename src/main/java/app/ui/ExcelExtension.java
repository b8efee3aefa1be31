package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * A sheet the Excel export writes besides the diagram sheets. The exporter hands it the exported
 * elements with their row keys ({@link ExportEntry}) before calling {@link #exportSheet}. On
 * import it finds its sheet again, reads it, and marks the changed rows.
 */
public abstract class ExcelExtension {
    /** The exported elements, in the order their keys were made. */
    protected List entries = new ArrayList();
    /** The System Data of the workbook being read. */
    private ImportSettings settings;

    public void setEntries(List entries) {
        this.entries = entries;
    }

    protected ExcelSheet createSheet(ExcelWriter writer, String name) {
        return writer.createSheet(name);
    }

    public abstract void exportSheet(ExcelWriter writer, ExportContext context, ContentNode[] diagrams,
            ProjectContext project);

    /** Finds and reads this extension's sheet; its index is -1 when the workbook has none. */
    public abstract IndexedNode findSection(ModelTable table, NodeList rows, ImportSettings settings);

    /**
     * Reads the sheet of the given name, if there is one.
     */
    protected IndexedNode findNamedSection(ModelTable table, NodeList rows, ImportSettings settings, String name) {
        // Kept so that findNode can turn row keys into element ids; until a section is read here,
        // findNode takes each id as it is.
        this.settings = settings;
        IndexedNode result = new IndexedNode();
        // Stays -1 when no sheet has the name, which is how callers tell that the workbook has
        // none.
        result.setIndex(-1);
        ModelRow[] sheets = table.getRows();
        for (int i = 0; i < sheets.length; i++) {
            // Every sheet with the name is read, so with two of them the last one gives the index
            // and the label.
            if (name.equals(sheets[i].getName())) {
                result.setIndex(i);
                // The label is readSection's message, and null when the sheet was read.
                result.setLabel(readSection(sheets[i], rows, settings, result));
                result.setActive(true);
            }
        }
        return result;
    }

    /** Reads the sheet; returns a message, null when it was read. */
    protected abstract String readSection(ModelRow sheet, NodeList rows, ImportSettings settings, IndexedNode node);

    /** Marks the rows whose values the sheet changed. */
    public abstract void detectChanges(NodeList rows, ModelSession session, ImportSettings settings);

    /** Applies the changes marked by {@link #detectChanges}. */
    public abstract void applyChanges(NodeList rows, ModelSession session, ImportSettings settings);

    /** The trimmed text of a cell, null when blank. */
    protected String getCellText(ModelRow sheet, int row, int column) {
        String text = sheet.getText(row, column);
        return text == null ? null : text.trim();
    }

    /** The node, or a node under it, whose element has the row key (or element id). */
    protected DiagramNode2 findNode(String id, DiagramNode2[] nodes) {
        // A key with a System Data entry becomes its element id; any other value is used as an
        // element id directly, so both keys and raw ids match.
        String elementId = settings == null || settings.getIdForKey(id) == null ? id : settings.getIdForKey(id);
        // A null children array ends the search at that level.
        for (int i = 0; nodes != null && i < nodes.length; i++) {
            ModelElement element = nodes[i].getResources();
            if (element != null && elementId.equals(element.getId())) {
                return nodes[i];
            }
            // Depth-first: the first match wins, checking a node before its children. The original
            // id is passed down, so the key is looked up again at each level.
            DiagramNode2 found = findNode(id, nodes[i].getChildren());
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
