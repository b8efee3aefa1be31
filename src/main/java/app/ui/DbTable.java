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
        // Only relationships that are RelationshipEnds are kept; other links ending here are
        // dropped.
        ModelLink[] relations = r_getLazyToSimpleRelationships();
        List ends = new ArrayList();
        for (int i = 0; i < relations.length; i++) {
            if (relations[i] instanceof RelationshipEnd) {
                ends.add(relations[i]);
            }
        }
        // Returns an empty array, never null, when none qualify.
        return (RelationshipEnd[]) ends.toArray(new RelationshipEnd[ends.size()]);
    }

    /**
     * The table's kind, its "type" property (0 for a plain table).
     */
    public int getType() {
        return getModelPropertyAsInt("type");
    }

    /**
     * The schema (or model) that holds the table.
     */
    public ModelElement getContainer() {
        return getParent();
    }

    public ModelElement getSchema() {
        // Same as getContainer; the parent may be the model rather than a schema.
        return getContainer();
    }

    public ModelElement getChildByNickname(String modelType, String nickname) {
        ModelElement[] kids = toChildrenArray(modelType);
        for (int i = 0; i < kids.length; i++) {
            // A null nickname matches nothing; the first match in child order wins.
            if (nickname != null && nickname.equals(kids[i].getNickname())) {
                return kids[i];
            }
        }
        return null;
    }

    /**
     * A new child of the type and name.
     */
    public ModelElement createChild(String modelType, String name) {
        // The name is set after the child is made.
        ModelElement child = createChild(modelType);
        child.setName(name);
        return child;
    }

    /**
     * The table's records ("records"), null when it has none.
     */
    public EntityRecords getRecords() {
        // The cast throws when "records" holds some other kind of element.
        return (EntityRecords) getModelPropertyAsMetaModelElement("records");
    }
}
