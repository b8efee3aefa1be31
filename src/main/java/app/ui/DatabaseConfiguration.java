package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * The database a project's data model is for (a DataTypes database code, 1 for Generic), kept in
 * the project's properties as "defaultDatabase".
 */
public class DatabaseConfiguration {
    private final int databaseType;

    public DatabaseConfiguration(int databaseType) {
        this.databaseType = databaseType;
    }

    public int getDatabaseType() {
        return databaseType;
    }

    /**
     * The names of the databases whose codes are set in the mask, in the table's order.
     */
    public static String[] getDatabaseNames(int mask) {
        // Each entry's bit is tested on its own. For example, mask 18 (MYSQL 2 | ORACLE 16) gives
        // MySQL, Oracle. Generic (1) is in no entry, so it adds no name.
        List names = new ArrayList();
        for (int i = 0; i < DatabaseTypeTable.DATABASE_TYPES.length; i++) {
            if ((mask & DatabaseTypeTable.DATABASE_TYPES[i]) != 0) {
                names.add(DatabaseTypeTable.DATABASE_NAMES[i]);
            }
        }
        return (String[]) names.toArray(new String[names.size()]);
    }
}
