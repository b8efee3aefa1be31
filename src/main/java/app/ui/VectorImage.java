package app.ui;

import java.io.OutputStream;

/**
 * An image held as vector graphics, which writes itself.
 */
public interface VectorImage {
    boolean writeTo(OutputStream out, boolean includeHeader, boolean closeShapes);
}
