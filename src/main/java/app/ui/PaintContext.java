package app.ui;

import java.awt.Graphics2D;

/**
 * What a painter draws with: the graphics of the component or page being painted.
 */
public class PaintContext {
    /**
     * Held as given; painters draw on the caller's graphics.
     */
    private final Graphics2D graphics;

    public PaintContext(Graphics2D graphics) {
        this.graphics = graphics;
    }

    public Graphics2D getGraphics() {
        return graphics;
    }
}
