package app.ui;

import java.awt.Paint;

/**
 * Gives the paint text is drawn with; null for the graphics' own.
 */
public interface PaintSupplier {
    /**
     * May return null; callers then leave the graphics' paint as it is.
     */
    Paint getPaint();
}
