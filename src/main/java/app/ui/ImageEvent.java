package app.ui;

import java.awt.Image;
import java.awt.Point;

/**
 * An image an export emitted: the image, where it sits in the diagram, the preview it shows and
 * the link it leads to.
 */
public class ImageEvent {
    public final Image image;

    public final Point location;

    public final DiagramPreview preview;

    public final String link;

    /**
     * All fields are set once, here; none is checked for null.
     */
    public ImageEvent(Image image, Point location, DiagramPreview preview, String link) {
        this.image = image;
        this.location = location;
        this.preview = preview;
        this.link = link;
    }
}
