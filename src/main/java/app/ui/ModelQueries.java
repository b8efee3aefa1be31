package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Queries over a model's database elements.
 */
public class ModelQueries {
    /**
     * The columns of the foreign key's model whose meta list refers through the key.
     */
    public static Iterator referencingColumns(ForeignKeyElement fk) {
        List columns = new ArrayList();
        for (Iterator it = fk.getModelRepository().elementIterator("DBColumn"); it.hasNext();) {
            Object next = it.next();
            // Anything the iterator yields that is not a DbColumn is passed over, since only a
            // column has a meta list to search.
            if (!(next instanceof DbColumn)) {
                continue;
            }
            ColumnMetaList list = ((DbColumn) next).getMetaList();
            // A column without a meta list is skipped. The break below adds a column once even
            // when several of its entries refer to the key.
            for (int i = 0; list != null && i < list.metaModelElementCount(); i++) {
                ModelElement entry = list.getMetaModelElementAt(i);
                // Compared by identity, so only entries that hold this very key object count.
                if (entry instanceof ColumnMetaEntry && ((ColumnMetaEntry) entry).getTarget() == fk) {
                    columns.add(next);
                    break;
                }
            }
        }
        return columns.iterator();
    }
}
