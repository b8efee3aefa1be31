package app.ui;

/**
 * The export handler of a diagram type without a handler of its own: a header row naming the
 * diagram, then the rows of each element shown on it, through the element type's
 * {@link TableRowProvider}.
 */
public class BaseDiagramHandler implements DiagramHandler {

    public ExportTable buildTable(ContentNode node, ExportContext context, ModelSession session) {
        ExportTable table = createTable(node, context);
        String[] handledTypes = getHandledTypes();
        Document2[] documents = node.getDocuments();
        for (int i = 0; i < documents.length; i++) {
            ModelElement element = documents[i].getModelElement();
            // A shape is skipped when it shows no element, the context leaves the element out, or
            // its type is not among the handled types.
            if (element == null || !context.isIncluded(element)
                    || (handledTypes != null && !java.util.Arrays.asList(handledTypes).contains(element.getModelType()))) {
                continue;
            }
            // The row builder is chosen by the element's type for each shape, so one table can
            // hold rows of several element types.
            TableRowProvider builder = TableBuilderRegistry.getInstance().createBuilder(element.getModelType());
            builder.appendRows(documents[i], table, context);
        }
        return table;
    }

    /**
     * The table of the diagram, its header row holding the diagram's ID, Name and Type.
     */
    public ExportTable createTable(ContentNode node, ExportContext context) {
        ExportTable table = new ExportTable();
        // The header's ID is the export's key for the diagram's id, the same mapping used for
        // every row.
        String id = resolveId(node.getId(), context);
        table.setName(node.getName());
        table.setId(id);
        // The table's name and title are both the diagram's name.
        table.setTitle(node.getName());
        table.setColumns(new String[] { "ID", "Name", "Type" });
        table.setValues(new Object[] { id, node.getName(), node.getType() });
        return table;
    }

    /**
     * The element types whose rows the table holds; null for all.
     */
    protected String[] getHandledTypes() {
        // Subclasses return a list of types to narrow the table.
        return null;
    }

    /**
     * The row key of an element id in this export (see {@link ExportIdMap}).
     */
    public static String resolveId(String id, ExportContext context) {
        return context.getIdMap().idFor(id);
    }
}
