package app.ui;

import java.sql.Connection;

/**
 * The properties of the model elements whose value is another element: table MODEL_LINK, rows
 * (ELEMENT_ID, NAME, PROPERTY_CLASS, TARGET_ID).
 */
public class LinkStore extends TableStore {

    public LinkStore(ProjectDatabase database) {
        // With no diff connection, writes go to the project database only.
        this(database, null);
    }

    /**
     * With a diff connection, every write is repeated on the diff database.
     */
    LinkStore(ProjectDatabase database, Connection diffConnection) {
        super(database, diffConnection, "MODEL_LINK", new String[] {"ELEMENT_ID", "NAME", "PROPERTY_CLASS", "TARGET_ID"});
    }
}
