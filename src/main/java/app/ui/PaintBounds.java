package app.ui;

/**
 * The rectangle a painter draws in, in the painted component's coordinates.
 */
public class PaintBounds {
    /**
     * All four fields are final: a bounds value never changes once made.
     */
    public final int x;
    public final int y;
    public final int width;
    public final int height;

    public PaintBounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
