package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Finds the columns that refer, through their meta lists, to a column of a table.
 */
public class ReferenceFinder {
    private ReferenceFinder() {
    }

    /** The referring columns of the table's model. */
    public static Iterator findReferrers(ReferenceTarget target) {
        List result = new ArrayList();
        // The target must be a ModelElement, or the cast throws. A target with no session gives an
        // empty iterator.
        ModelSession session = ((ModelElement) target).getModelRepository();
        ModelElement[] columns = session == null ? new ModelElement[0] : session.findElementsByType("DBColumn");
        for (int i = 0; i < columns.length; i++) {
            // Every "DBColumn" element must be a DbColumn. A column without a meta list is passed
            // over.
            ColumnMetaList list = ((DbColumn) columns[i]).getMetaList();
            for (int j = 0; list != null && j < list.metaModelElementCount(); j++) {
                ModelElement entry = list.getMetaModelElementAt(j);
                // Tables are compared by identity. The contains check lists a column once even
                // when several of its entries name the target.
                if (entry instanceof MetaReference && ((MetaReference) entry).getTable() == target
                        && !result.contains(columns[i])) {
                    result.add(columns[i]);
                }
            }
        }
        return result.iterator();
    }
}
