package app.ui;

import java.sql.Connection;

/**
 * Which element holds which: table MODEL_RELATION, one row (PARENT_ID, CHILD_ID) per child, in
 * the order of each parent's children.
 */
public class RelationStore extends TableStore {

    public RelationStore(ProjectDatabase database) {
        // Without a diff connection, writes reach the project database only.
        this(database, null);
    }

    /**
     * With a diff connection, every write is repeated on the diff database.
     */
    RelationStore(ProjectDatabase database, Connection diffConnection) {
        // Column order PARENT_ID, CHILD_ID, as named in the class comment.
        super(database, diffConnection, "MODEL_RELATION", new String[] {"PARENT_ID", "CHILD_ID"});
    }
}
