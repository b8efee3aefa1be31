package app.ui;

import java.awt.Component;

/**
 * How a diagram is drawn into an image: the diagram, the image's size and type, whether the
 * diagram is fitted into that size, and the background and antialiasing.
 */
public class ExportOptions {
    public ContentNode diagram;

    public Component component;

    public int width;

    public int height;

    /** The BufferedImage type of the image, such as BufferedImage.TYPE_INT_ARGB_PRE (3). */
    public int imageType = 2;

    public boolean fitToView;

    public boolean fillBackground;

    public boolean antialias;
}
