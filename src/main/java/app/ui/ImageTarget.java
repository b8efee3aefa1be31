package app.ui;

import java.awt.Component;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The folder images are written to, with the largest image size (-1: no limit) and the origin
 * of the drawing.
 */
public class ImageTarget {
    private final File folder;

    /**
     * -1 for either side means no limit on that side.
     */
    private int maxWidth = -1;

    private int maxHeight = -1;

    private Component parentComponent;

    public ImageTarget(File folder) {
        this.folder = folder;
    }

    public File getFolder() {
        return folder;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxSize(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    /**
     * The origin is always 0,0 here.
     */
    public int getOriginX() {
        return 0;
    }

    public int getOriginY() {
        return 0;
    }

    /**
     * The window the export runs for, or null.
     */
    public Component getParentComponent() {
        return parentComponent;
    }

    public void setParentComponent(Component parentComponent) {
        this.parentComponent = parentComponent;
    }

    /**
     * A stream writing the named file in the folder; null (logged) when it cannot be opened.
     */
    public OutputStream openOutput(String fileName) {
        // The folder is made first, so a new target folder works; the result of mkdirs is not
        // checked.
        try {
            folder.mkdirs();
            // The caller owns the stream and must close it; an existing file is overwritten.
            return new FileOutputStream(new File(folder, fileName));
        } catch (IOException e) {
            Logger.logException(e);
            // Callers must check for null.
            return null;
        }
    }
}
