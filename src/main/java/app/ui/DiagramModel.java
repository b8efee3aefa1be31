package app.ui;

/**
 * A diagram's presentation options: its grouping mask, one bit a way of grouping its model
 * elements (1 used, 4 view, 8 sub-diagram, 16 transitor, 32 parent-child, 64 relationship,
 * 128 reference, 256 composited model properties).
 */
public interface DiagramModel {
    int getGroupingMask();

    /**
     * The bits combine: 4 | 8 = 12 groups by view and by sub-diagram.
     */
    void setGroupingMask(int mask);
}
