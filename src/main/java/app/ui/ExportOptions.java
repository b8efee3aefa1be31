package app.ui;

import java.awt.Component;

/**
 * How a diagram is drawn into an image: the diagram, the image's size and type, whether the
 * diagram is fitted into that size, and the background and antialiasing.
 */
public class ExportOptions {
    /**
     * The caller sets these fields before drawing. clip and origin are written back by the
     * drawing.
     */
    public ContentNode diagram;

    public Component component;

    public int width;

    public int height;

    /** The BufferedImage type of the image, such as BufferedImage.TYPE_INT_ARGB_PRE (3). */
    public int imageType = 2;

    public boolean fitToView;

    public boolean fillBackground;

    public boolean antialias;

    /** The settings the image is drawn under. */
    public java.util.Properties config;

    public boolean includeBackground;

    /** The largest size of the image; null: no limit. */
    public java.awt.Dimension size;

    public int originX;

    public int originY;

    /** The kind of image: 3 an image map export, 6 a raster image. */
    public int format;

    public java.awt.Container parent;

    public RenderConfig renderConfig;

    /** Hears each preview image an image map export emits. */
    public ImageListener imageMapWriter;

    /**
     * On by default: the image is scaled.
     */
    public boolean scaled = true;

    /** Filled with the part of the diagram the image shows. */
    public java.awt.Rectangle clip;

    /**
     * On by default: the size is worked out from the diagram.
     */
    public boolean autoSize = true;

    /** Filled with the scale of the image when its size is limited. */
    public java.awt.geom.Point2D origin;

    /** The preview whose region is drawn, or null for the whole diagram. */
    public DiagramPreview preview;

    public boolean backgroundOnly;

    private java.awt.Dimension imageSize;

    private boolean exportMode;

    private boolean offscreen;

    public void setConfig(java.util.Properties config) {
        this.config = config;
    }

    public void setImageSize(java.awt.Dimension imageSize) {
        this.imageSize = imageSize;
    }

    public java.awt.Dimension getImageSize() {
        return imageSize;
    }

    public void setExportMode(boolean exportMode) {
        this.exportMode = exportMode;
    }

    public boolean isExportMode() {
        return exportMode;
    }

    public void setOffscreen(boolean offscreen) {
        this.offscreen = offscreen;
    }

    public boolean isOffscreen() {
        return offscreen;
    }
}
