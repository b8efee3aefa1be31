package app.ui;

import java.awt.Rectangle;

/**
 * What publishing one diagram gave: its image files, the previews' images and image map areas,
 * the clip of the image and its scale.
 */
public class PublishResult {
    private String fileName;

    private String backgroundFileName;

    private PreviewInfo[] previews;

    private ImageMapArea[] areas;

    private ContentNode diagram;

    private Rectangle bounds;

    /**
     * The scale is 1 until setScale is called.
     */
    private double scale = 1;

    /**
     * All image fields are set together; the arrays are kept as given, not copied.
     */
    public void setImages(String fileName, String backgroundFileName, PreviewInfo[] previews, ImageMapArea[] areas,
            ContentNode diagram) {
        this.fileName = fileName;
        this.backgroundFileName = backgroundFileName;
        this.previews = previews;
        this.areas = areas;
        this.diagram = diagram;
    }

    public String getFileName() {
        return fileName;
    }

    public String getBackgroundFileName() {
        return backgroundFileName;
    }

    public PreviewInfo[] getPreviews() {
        return previews;
    }

    public ImageMapArea[] getAreas() {
        return areas;
    }

    public ContentNode getDiagram() {
        return diagram;
    }

    public void setBounds(Rectangle bounds) {
        // A copy is stored, so later changes to the caller's rectangle do not reach the result;
        // null throws. getBounds returns the stored copy itself, null until this is called.
        this.bounds = new Rectangle(bounds);
    }

    public Rectangle getBounds() {
        return bounds;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public double getScale() {
        return scale;
    }
}
