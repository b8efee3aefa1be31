package app.ui;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * A specification field listing the element's relationships in a table of the given columns
 * (keys "name", "modelType", "from", "to" or any property), those of the filter's types only
 * when a filter is set. Whether rows may be added or removed is kept for the table's owner.
 */
public class RelationshipEditor extends PropertyItem {
    private boolean addable;
    private boolean removable;
    /**
     * Empty means every relationship type is shown.
     */
    private String[] filters = new String[0];
    private ColumnList columns = new ArrayColumnList();

    public boolean isAddable() {
        return addable;
    }

    public void setAddable(boolean addable) {
        this.addable = addable;
    }

    public boolean isRemovable() {
        return removable;
    }

    public void setRemovable(boolean removable) {
        this.removable = removable;
    }

    public void setFilters(String[] filters) {
        this.filters = filters;
    }

    public void setColumns(ColumnList columns) {
        this.columns = columns;
    }

    public ColumnList getColumns() {
        return columns;
    }

    /**
     * The relationships that start or end at the element, with the associations at its ends.
     */
    List relationships(ModelElement element) {
        List all = new ArrayList();
        all.addAll(Arrays.asList(element.r_getLazyFromSimpleRelationships()));
        all.addAll(Arrays.asList(element.r_getLazyToSimpleRelationships()));
        ModelLink[] ends = element.r_getLazyFromRelationshipEnds();
        ModelLink[] toEnds = element.r_getLazyToRelationshipEnds();
        List endList = new ArrayList(Arrays.asList(ends));
        endList.addAll(Arrays.asList(toEnds));
        // Every end must be an AssociationEndMeta. Only relations found through ends are checked
        // for duplicates, so a simple relationship in both the from and to lists appears twice.
        for (int i = 0; i < endList.size(); i++) {
            Relation relation = ((AssociationEndMeta) endList.get(i)).getRelation();
            if (relation != null && !all.contains(relation)) {
                all.add(relation);
            }
        }
        List shown = new ArrayList();
        for (int i = 0; i < all.size(); i++) {
            ModelElement relation = (ModelElement) all.get(i);
            // Filters match model types exactly.
            if (filters.length == 0 || Arrays.asList(filters).contains(relation.getModelType())) {
                shown.add(relation);
            }
        }
        return shown;
    }

    static String cell(ModelElement relation, String key) {
        // "from" and "to" read the end's name. A missing end gives "" rather than a property
        // lookup.
        ModelElement end = "from".equals(key) ? relation.getFromModelElement()
                : "to".equals(key) ? relation.getToModelElement() : null;
        // Any other key reads the property of that name, e.g. "documentation".
        String text = "name".equals(key) ? relation.getName()
                : "modelType".equals(key) ? relation.getModelType()
                : end != null ? end.getName()
                : "from".equals(key) || "to".equals(key) ? null : relation.getModelPropertyAsString(key);
        return text == null ? "" : text;
    }

    public Component createComponent(ModelElement element, List changes) {
        // A null element gives a table with headers and no rows.
        List rows = element == null ? new ArrayList() : relationships(element);
        Object[][] cells = new Object[rows.size()][columns.size()];
        Object[] headers = new Object[columns.size()];
        for (int c = 0; c < columns.size(); c++) {
            headers[c] = columns.get(c).getHeader();
            for (int r = 0; r < rows.size(); r++) {
                cells[r][c] = cell((ModelElement) rows.get(r), columns.get(c).getKey());
            }
        }
        JTable table = new JTable(cells, headers);
        // With no default editor for Object cells, no cell opens for editing.
        table.setDefaultEditor(Object.class, null);
        return labelled(new JScrollPane(table));
    }
}
