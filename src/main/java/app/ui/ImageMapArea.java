package app.ui;

/**
 * An image a preview export emitted: its file, the preview it belongs to, where it sits in the
 * diagram's image, its size and its link.
 */
public class ImageMapArea {
    public final String fileName;

    public final PreviewInfo preview;

    /**
     * x, y, width and height are in pixels of the diagram's image.
     */
    public final int x;

    public final int y;

    public final int width;

    public final int height;

    public final String link;

    /**
     * All fields are set once, here; none is checked for null.
     */
    public ImageMapArea(String fileName, PreviewInfo preview, int x, int y, int width, int height, String link) {
        this.fileName = fileName;
        this.preview = preview;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.link = link;
    }
}
