package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * A "DBTable" of the schema; its "DBColumn" children are its columns, and the relationships that
 * end at it name the columns they use.
 */
public class DbTable extends DbObject implements RelationshipOwner, Table, DbEntity, ReferenceTarget {

    public DbTable() {
    }

    public RelationshipEnd[] toToRelationshipArray() {
        ModelLink[] relations = r_getLazyToSimpleRelationships();
        List ends = new ArrayList();
        for (int i = 0; i < relations.length; i++) {
            if (relations[i] instanceof RelationshipEnd) {
                ends.add(relations[i]);
            }
        }
        return (RelationshipEnd[]) ends.toArray(new RelationshipEnd[ends.size()]);
    }

    /**
     * The table's kind, its "type" property (0 for a plain table).
     */
    public int getType() {
        return getModelPropertyAsInt("type");
    }
}
