package app.ui;

/**
 * The selected row of a decision table's label column: its entry, and its place among the rows
 * of its kind (conditions or actions), which it moves within.
 */
class RowSelection {
    final RowEntry entry;

    private final int index;

    private final int count;

    RowSelection(RowEntry entry, int index, int count) {
        this.entry = entry;
        this.index = index;
        this.count = count;
    }

    boolean canMoveUp() {
        // The first row of its kind cannot move up.
        return index > 0;
    }

    boolean canMoveDown() {
        // The last row, at count - 1, cannot move down; a single row can move neither way.
        return index < count - 1;
    }
}
