package app.ui;

import java.sql.Connection;

/**
 * The PropertyStore of a project that keeps a diff database: each write goes to the project
 * and to the diff database.
 */
public class DiffPropertyStore extends PropertyStore {

    public DiffPropertyStore(ProjectDatabase database, Connection diffConnection) {
        // Everything is the base store's; this only passes the diff connection on.
        super(database, diffConnection);
    }
}
