package app.ui;

import java.sql.Connection;

/**
 * The property values of the model elements that are not elements themselves: table
 * MODEL_PROPERTY, rows (ELEMENT_ID, NAME, PROPERTY_CLASS, VALUE_TYPE, VALUE).
 */
public class PropertyStore extends TableStore {

    public PropertyStore(ProjectDatabase database) {
        // With no diff connection, writes are not repeated anywhere.
        this(database, null);
    }

    /**
     * With a diff connection, every write is repeated on the diff database.
     */
    PropertyStore(ProjectDatabase database, Connection diffConnection) {
        // The column order here is the row order the class comment gives.
        super(database, diffConnection, "MODEL_PROPERTY", new String[] {"ELEMENT_ID", "NAME", "PROPERTY_CLASS", "VALUE_TYPE", "VALUE"});
    }
}
