package app.ui;

import java.sql.Connection;

/**
 * The model elements of a project: table MODEL_ELEMENT, one row (ID, MODEL_TYPE, NAME, NICKNAME)
 * per element, in the order the session made them.
 */
public class ModelStore extends TableStore {

    public ModelStore(ProjectDatabase database) {
        // No diff connection, so writes go only to the project database.
        this(database, null);
    }

    /**
     * With a diff connection, every write is repeated on the diff database.
     */
    ModelStore(ProjectDatabase database, Connection diffConnection) {
        // The table name and its column names, in the order the class comment lists them.
        super(database, diffConnection, "MODEL_ELEMENT", new String[] {"ID", "MODEL_TYPE", "NAME", "NICKNAME"});
    }
}
