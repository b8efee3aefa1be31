/*
 * Base for arrow-head shapes painted at the end of a line between two points: subclasses implement
 * paint, and this class holds the shared style state and the per-size scale tables. A head's box
 * comes from maxWidth and maxHeight times the scale entry at the current size index, getDimensions
 * fits that box to aspectRatio, and getCorners hangs it from the tip. copy asks the ArrowRegistry
 * singleton for a fresh instance under this head's name and then copies the style into it, so the
 * name passed to the constructor must be a registry key. The property getters and setters return
 * empty defaults for subclasses to override.
 */
package app.ui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.Vector;

public abstract class ArrowHead extends ArrowBase
        implements Drawable,
        StyledArrow {

    /**
     * Size constants double as indexes into SIZE_NAMES, widthScales and heightScales, so the seven
     * values 0 to 6 must stay contiguous and in this order.
     */
    public static final int SIZE_VERY_SMALL = 0;

    public static final int SIZE_SMALL = 1;

    public static final int SIZE_MEDIUM = 2;

    public static final int SIZE_LARGE = 3;

    public static final int SIZE_EXTRA_LARGE = 4;

    public static final int SIZE_JUMBO = 5;

    public static final int SIZE_COLOSSAL = 6;

    /**
     * Display labels looked up by size constant; each entry's position must match its constant's
     * value.
     */
    public static final String[] SIZE_NAMES =
            {
                    "Very small", // SIZE_VERY_SMALL
                    "Small", // SIZE_SMALL
                    "Medium", // SIZE_MEDIUM
                    "Large", // SIZE_LARGE
                    "Extra large",// SIZE_EXTRA_LARGE
                    "Jumbo", // SIZE_JUMBO
                    "Colossal" // SIZE_COLOSSAL
            };

    /**
     * Width multiplier per size index, read by getScaledWidth, getWidthScale and getDimensions;
     * all seven entries start at 1.0, so every size gives the same width until they are changed.
     */
    protected double[] widthScales =
            {1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0};

    /**
     * Height multiplier per size index, used the same way as widthScales; with all entries at 1.0
     * every size gives the same height.
     */
    protected double[] heightScales =
            {1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0};

    private float strokeWidth = 1.0f;

    /**
     * Base width before the size scale is applied; with the default scales a new head measures 20
     * by 15.
     */
    protected int maxWidth = 20;

    protected int maxHeight = 15;

    /**
     * Width-to-height ratio used by fitDimensions and getDimensions; exactly 1.0 means the scaled
     * box is returned unchanged.
     */
    protected double aspectRatio = 1.0;

    private Color color = java.awt.Color.black;

    private float alpha = 1.0f;

    /**
     * Current size constant; it is not range-checked here, and an index outside 0 to 6 makes
     * getScaledWidth, getDimensions and the scale getters throw ArrayIndexOutOfBoundsException.
     */
    private int sizeIndex = SIZE_MEDIUM;

    /**
     * Registry key this head was created under; copy passes it back to ArrowRegistry.createArrow.
     */
    private final String name;

    public int getSizeIndex() {
        return sizeIndex;
    }

    public void setSizeIndex(int val) {
        if (this.getSizeIndex() != val) {
            this.sizeIndex = val;
        }
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidth(int maxWidth) {
        if (this.getMaxWidth() != maxWidth) {
            this.maxWidth = maxWidth;
        }
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        if (this.getMaxHeight() != maxHeight) {
            this.maxHeight = maxHeight;
        }
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color param) {
        if (this.getColor() != param) {
            this.color = param;
        }
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * This setter is what satisfies StyledArrow.setLineWidth(float); LinkPanel calls it whenever
     * the panel's line width or arrows change.
     */
    public void setLineWidth(float strokeWidth) {
        if (this.getStrokeWidth() != strokeWidth) {
            this.strokeWidth = strokeWidth;
        }
    }

    public ArrowHead(String name) {
        super();
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Example: maxWidth 20 and a scale of 1.0 at the current index give 20.0; these two getters
     * ignore aspectRatio, unlike getDimensions.
     */
    public double getScaledWidth() {
        return widthScales[getSizeIndex()] * getMaxWidth();
    }

    public double getScaledHeight() {
        return heightScales[getSizeIndex()] * getMaxHeight();
    }

    public void setAspectRatio(double aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public double getAspectRatio() {
        return aspectRatio;
    }

    /**
     * Counts the names from getOptionNames, treating null as none; with the base getOptionNames
     * the count is 0.
     */
    public int getOptionCount() {
        String[] names = getOptionNames();
        int count = (names == null) ? 0
                : names.length;
        return count;
    }

    /**
     * The new instance is built through the registry rather than cloned, so the subclass needs the
     * public String constructor that createArrow calls; the style is then copied by copyTo.
     */
    public ArrowHead copy() {
        ArrowHead arrowCopy = ArrowRegistry.getInstance()
                .createArrow(this.getName());
        this.copyTo(arrowCopy);
        return arrowCopy;
    }

    /**
     * Copies color, stroke width, max width and height, size index and both scale tables; the
     * tables are copied element by element into the target's own arrays, so the target's arrays
     * must be at least as long as this head's.
     */
    public void copyTo(ArrowHead arrowCopy) {
        arrowCopy.setColor(this.getColor());
        arrowCopy.setLineWidth(this.getStrokeWidth());
        arrowCopy.setMaxWidth(this.getMaxWidth());
        arrowCopy.setMaxHeight(this.getMaxHeight());
        arrowCopy.setSizeIndex(this.getSizeIndex());
        int size = widthScales.length;
        for (int i = 0; i < size; i++) {
            arrowCopy.widthScales[i] = this.widthScales[i];
        }
        size = heightScales.length;
        for (int i = 0; i < size; i++) {
            arrowCopy.heightScales[i] = this.heightScales[i];
        }
    }

    /**
     * Two heads match only when they are the same concrete class and agree on size index, max
     * width and height, stroke width and color; colors compare with equals, and two null colors
     * count as equal. Scale tables, alpha and aspect ratio are not compared.
     */
    public boolean isSameStyle(ArrowHead arrow) {
        boolean result = false;
        Color arrowColor;
        if (arrow.getClass() == this.getClass()
                && arrow.getSizeIndex() == this.getSizeIndex()
                && arrow.getMaxWidth() == this.getMaxWidth()
                && arrow.getMaxHeight() == this.getMaxHeight()
                && arrow.getStrokeWidth() == this.getStrokeWidth()) {
            // Now check color
            Color thisColor = this.getColor();
            arrowColor = arrow.getColor();
            result = (thisColor == null) ? (arrowColor == null)
                    : thisColor.equals(arrowColor);
        }
        return result;
    }

    /**
     * Draws the head for a line from p1 to p2; callers rotate the graphics about the tip p2 first
     * (LinkPanel only when shouldRotate is true) and undo the rotation afterwards.
     */
    public abstract void paint(Graphics2D graphics2D, Point2D p1, Point2D p2);

    /**
     * Property defaults: a head with no properties reports no names, type 0, and zero or null
     * values, and its setters ignore their input.
     */
    public String[] getPropertyNames() {
        return null;
    }

    public int getPropertyType(String p) {
        return 0;
    }

    public String[] getOptionNames() {
        return null;
    }

    public boolean hasProperty(String propertyName) {
        return false;
    }

    public void setBooleanProperty(String propertyName, boolean value) {
        // default implementation - no-op
    }

    public double getDoubleProperty(String propertyName) {
        return 0;
    }

    public void setDoubleProperty(String name, double value) {
        // default implementation - no-op
    }

    public String getStringProperty(String propertyName) {
        return null;
    }

    public void setStringProperty(String propertyName, String value) {
        // default implementation - no-op
    }

    public Color getColorProperty(String propertyName) {
        return null;
    }

    public void setColorProperty(String propertyName, Color value) {
        // default implementation - no-op
    }

    public int getIntProperty(String propertyName) {
        return 0;
    }

    public void setIntProperty(String propertyName, int value) {
        // default implementation - no-op
    }

    /**
     * Boxes the value from the typed getter chosen by getPropertyType; a boolean comes from
     * hasProperty, and an unlisted code such as 3 yields null. With the base getPropertyType every
     * non-null name has type 0, so the result is Integer 0.
     */
    public Object getProperty(String propertyName) {
        Object result = null;
        if (propertyName != null) {
            // type codes: -1 invalid, 0 int, 1 boolean, 2 color, 4 double
            int type = getPropertyType(propertyName);
            if (type != -1) {
                if (type == 1) {
                    result = Boolean.valueOf(hasProperty(propertyName));
                } else if (type == 4) {
                    result = Double.valueOf(getDoubleProperty(propertyName));
                } else if (type == 2) {
                    result = getColorProperty(propertyName);
                } else if (type == 0) {
                    result = Integer.valueOf(getIntProperty(propertyName));
                }
            }
        }
        return result;
    }

    /**
     * True makes LinkPanel rotate the graphics to the line direction before paint; a head
     * returning false is painted in the unrotated frame.
     */
    public boolean shouldRotate() {
        return true;
    }


    /**
     * Fits the box to aspectRatio without exceeding width: width is tried as height times
     * aspectRatio and, if that is too wide, height is reduced instead. Example with aspectRatio 2:
     * (20, 15) tries 30 > 20, so the result is (20, 10); with 0.5 it gives (7.5, 15).
     */
    public double[] fitDimensions(double width, double height) {
        double[] result =
                new double[2];
        // An exact 1.0 returns the inputs unchanged even when they are not square.
        if (aspectRatio == 1.0) {
            result[0] = width;
            result[1] = height;
            return result;
        }
        double widthTest = width;
        double heightTest = height;
        double testAspect = heightTest * aspectRatio;
        if (testAspect > width) {
            testAspect = width;
            heightTest = testAspect / aspectRatio;
        }
        result[0] = testAspect;
        result[1] = heightTest;
        return result;
    }

    /**
     * Same fitting as fitDimensions, applied to maxWidth and maxHeight scaled at the current size
     * index; with the defaults and aspectRatio 1.0 the result is (20, 15).
     */
    public double[] getDimensions() {
        double[] result =
                new double[2];
        int sizeIndex = getSizeIndex();
        double width = getMaxWidth() * getWidthScale(sizeIndex);
        double height = getMaxHeight() * getHeightScale(sizeIndex);
        if (aspectRatio == 1.0) {
            result[0] = width;
            result[1] = height;
            return result;
        }
        double widthTest = width;
        double heightTest = height;
        double testAspect = heightTest * aspectRatio;
        if (testAspect > width) {
            testAspect = width;
            heightTest = testAspect / aspectRatio;
        }
        result[0] = testAspect;
        result[1] = heightTest;
        return result;
    }


    /**
     * Returns the rotation in radians that turns the upward direction (0, -1) into the direction
     * from point1 to point2; π is added when point1 lies above point2 because atan alone covers
     * only -π/2 to π/2. Examples: (0,10)→(0,0) gives 0, (0,0)→(0,10) gives -π, and (0,0)→(10,0)
     * gives π/2 since -10/0 is -Infinity and atan of that is -π/2.
     */
    public static double getAngle(Point2D point1, Point2D point2) {
        double result = 0.0;
        double dx = point1.getX() - point2.getX();
        double dy = point1.getY() - point2.getY();
        result = Math.atan(dx / dy);
        if (point1.getY() < point2.getY()) {
            result += Math.PI;
        }
        result *= -1.0;
        return result;
    }

    /**
     * Merges two name lists, keeping first occurrences in order with names1 before names2; null
     * arrays count as empty and the result is never null. Example: {a, b} and {b, c} give {a, b,
     * c}.
     */
    public static String[] mergeUnique(String[] names1, String[] names2) {
        String[] result = null;
        Vector names =
                new Vector();
        if (names1 != null) {
            for (String name : names1) {
                if (names.contains(name) == false) {
                    names.add(name);
                }
            }
        }
        if (names2 != null) {
            for (String name : names2) {
                if (names.contains(name) == false) {
                    names.add(name);
                }
            }
        }
        result = new String[names.size()];
        names.toArray(result);
        return result;
    }

    public double getWidthScale(int sizeIndex) {
        return widthScales[sizeIndex];
    }

    public double getHeightScale(int sizeIndex) {
        return heightScales[sizeIndex];
    }

    /**
     * Corners of the head's box hung below the tip: x centered on point2 and y running from
     * point2's y to y plus the height, ordered top-left, top-right, bottom-left, bottom-right.
     * Example: tip (100, 50) with dimensions (20, 10) spans x 90 to 110 and y 50 to 60.
     */
    public Point2D[] getCorners(Point2D point1, Point2D point2) {
        Point2D.Double[] result =
                new Point2D.Double[4];
        double x2 = point2.getX();
        double y2 = point2.getY();
        double[] dimensions = getDimensions();
        result[0] = new Point2D.Double(x2 - dimensions[0] / 2,
                y2);
        result[1] = new Point2D.Double(x2 + dimensions[0] / 2,
                y2);
        result[2] = new Point2D.Double(x2 - dimensions[0] / 2,
                y2 + dimensions[1]);
        result[3] = new Point2D.Double(x2 + dimensions[0] / 2,
                y2 + dimensions[1]);
        return result;
    }
}
