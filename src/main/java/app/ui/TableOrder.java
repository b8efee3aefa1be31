package app.ui;

/**
 * The order of the tables of an Excel import: a table whose row comes first is written first.
 */
public class TableOrder {
    private TableOrder() {
    }

    /** Whether the first table's row comes before the second's among the imported tables. */
    public static boolean precedes(DiagramNode2 first, DiagramNode2 second, DiagramNode2[] tables) {
        int a = -1;
        int b = -1;
        for (int i = 0; i < tables.length; i++) {
            // Records each table's first position. If first and second are the same object, only a
            // is set and the result is false.
            if (tables[i] == first && a < 0) {
                a = i;
            } else if (tables[i] == second && b < 0) {
                b = i;
            }
        }
        // False unless both tables are found and both are of kind 'A'.
        return a >= 0 && b >= 0 && first.getKind() == 'A' && second.getKind() == 'A' && a < b;
    }
}
