package app.ui;

import java.sql.Connection;

/**
 * The shapes and connectors of the diagrams: table DIAGRAM_ELEMENT, rows (ID, DIAGRAM_ID,
 * SHAPE_TYPE, MODEL_ELEMENT_ID, NAME, CAPTION, X, Y, WIDTH, HEIGHT, FROM_ID, TO_ID, POINTS).
 */
public class ShapeStore extends TableStore {

    /**
     * With a diff connection, every write is repeated on the diff database.
     */
    ShapeStore(ProjectDatabase database, Connection diffConnection) {
        // The column order must match the arrays built in SessionTables.writeShape and the indexes
        // read in loadShapes.
        super(database, diffConnection, "DIAGRAM_ELEMENT", new String[] {"ID", "DIAGRAM_ID", "SHAPE_TYPE",
            "MODEL_ELEMENT_ID", "NAME", "CAPTION", "X", "Y", "WIDTH", "HEIGHT", "FROM_ID", "TO_ID", "POINTS"});
    }
}
