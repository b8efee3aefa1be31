package app.ui;

import java.sql.Connection;

/**
 * The ModelStore of a project that keeps a diff database: each write goes to the project
 * and to the diff database.
 */
public class DiffModelStore extends ModelStore {

    public DiffModelStore(ProjectDatabase database, Connection diffConnection) {
        // Everything is the base store's; this only passes the diff connection on.
        super(database, diffConnection);
    }
}
