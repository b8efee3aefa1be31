package app.ui;

import java.sql.Connection;

/**
 * The diagrams of a project: table DIAGRAM, rows (ID, DIAGRAM_TYPE, NAME, PARENT_MODEL_ID), the last
 * naming the element the diagram belongs to.
 */
public class ObjectStore extends TableStore {

    public ObjectStore(ProjectDatabase database) {
        // Without a diff connection, writes go to the project database only.
        this(database, null);
    }

    /**
     * With a diff connection, every write is repeated on the diff database.
     */
    ObjectStore(ProjectDatabase database, Connection diffConnection) {
        // The column names are passed in this order to TableStore.
        super(database, diffConnection, "DIAGRAM", new String[] {"ID", "DIAGRAM_TYPE", "NAME", "PARENT_MODEL_ID"});
    }
}
