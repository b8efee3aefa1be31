package app.ui;

import java.awt.Color;

/**
 * The status a cell of the marked copy of an imported workbook shows: added, updated or deleted,
 * each as a fill colour.
 */
public class CellFormatType {
    public static final CellFormatType ADDED = new CellFormatType("Added", new Color(198, 239, 206));
    public static final CellFormatType UPDATED = new CellFormatType("Updated", new Color(255, 235, 156));
    public static final CellFormatType DELETED = new CellFormatType("Deleted", new Color(255, 199, 206));

    private final String name;
    private final Color color;

    /**
     * The constructor is private, so the three constants are the only instances and == compares
     * them.
     */
    private CellFormatType(String name, Color color) {
        this.name = name;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public Color getColor() {
        return color;
    }

    /**
     * Prints as its name; for example, ADDED prints as Added.
     */
    public String toString() {
        return name;
    }
}
