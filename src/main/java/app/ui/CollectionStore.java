package app.ui;

import java.sql.Connection;

/**
 * The elements the collection-valued properties of the model elements hold: table
 * MODEL_COLLECTION, rows (ELEMENT_ID, NAME, POSITION, TARGET_ID).
 */
public class CollectionStore extends TableStore {

    /**
     * With a diff connection, every write is repeated on the diff database.
     */
    CollectionStore(ProjectDatabase database, Connection diffConnection) {
        // The column names are in row order: the position orders the elements of one property.
        super(database, diffConnection, "MODEL_COLLECTION", new String[] {"ELEMENT_ID", "NAME", "POSITION", "TARGET_ID"});
    }
}
