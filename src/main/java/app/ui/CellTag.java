package app.ui;

/** A named mark in a matrix cell, drawn on its colour (RGB). */
public class CellTag {
    private final String name;

    /**
     * Packed RGB, for example 0xFF0000 for red.
     */
    private final int color;

    public CellTag(String name, int color) {
        this.name = name;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public int getColor() {
        return color;
    }
}
