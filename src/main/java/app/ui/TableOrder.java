package app.ui;

/**
 * The order tables are merged in: tables the project has already come before the tables the
 * merge adds, so an added table's keys find the tables they refer to.
 */
public class TableOrder {
    private TableOrder() {
    }

    public static boolean precedes(DiagramNode2 first, DiagramNode2 second, DiagramNode2[] tables) {
        return first.getKind() != 'A' && second.getKind() == 'A';
    }
}
