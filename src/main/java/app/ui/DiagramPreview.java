package app.ui;

import java.awt.Rectangle;

/**
 * A preview of a diagram: a named region of it, published as its own image no larger than its
 * maximum size.
 */
public class DiagramPreview {
    private final String name;

    private final Rectangle bounds;

    private final int maxWidth;

    private final int maxHeight;

    public DiagramPreview(String name, Rectangle bounds, int maxWidth, int maxHeight) {
        this.name = name;
        // The rectangle is copied on the way in and out, so no caller can change the preview's
        // bounds through a shared instance.
        this.bounds = new Rectangle(bounds);
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    public String getName() {
        return name;
    }

    public Rectangle getBounds() {
        return new Rectangle(bounds);
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }
}
