package app.ui;

import java.sql.Connection;

/**
 * The RelationStore of a project that keeps a diff database: each write goes to the project
 * and to the diff database.
 */
public class DiffRelationStore extends RelationStore {

    public DiffRelationStore(ProjectDatabase database, Connection diffConnection) {
        // Everything is the base store's; this only passes the diff connection on.
        super(database, diffConnection);
    }
}
