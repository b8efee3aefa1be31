package app.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays out up to three components side by side: the first two at their set widths, the third
 * taking the rest of the container's width.
 */
public class ColumnLayout implements LayoutManager {

    private int firstSize;

    private int secondSize;

    private boolean resizable = true;

    /**
     * Inner width of the container at the last layoutContainer. It is zero before the first
     * layout, so getRightWidth then gives zero for non-negative sizes.
     */
    private int width;

    public ColumnLayout(int firstSize, int secondSize) {
        this.firstSize = firstSize;
        this.secondSize = secondSize;
    }

    public int getFirstSize() {
        return firstSize;
    }

    public void setFirstSize(int firstSize) {
        this.firstSize = firstSize;
    }

    public int getSecondSize() {
        return secondSize;
    }

    public void setSecondSize(int secondSize) {
        this.secondSize = secondSize;
    }

    public boolean isResizable() {
        return resizable;
    }

    public void setResizable(boolean resizable) {
        this.resizable = resizable;
    }

    public int getLeftWidth() {
        return firstSize;
    }

    public int getMiddleWidth() {
        return secondSize;
    }

    /**
     * The width left for the third column at the last layout.
     */
    public int getRightWidth() {
        // Clamped at zero: with an inner width of 300 and sizes 200 and 150, the third column gets
        // 0, not -50.
        return Math.max(0, width - firstSize - secondSize);
    }

    public void layoutContainer(Container parent) {
        Insets insets = parent.getInsets();
        width = parent.getWidth() - insets.left - insets.right;
        int height = parent.getHeight() - insets.top - insets.bottom;
        // Read after width is updated, so the third column fills the space the container has now.
        int[] widths = {getLeftWidth(), getMiddleWidth(), getRightWidth()};
        int x = insets.left;
        // Components past the third are never given bounds.
        for (int i = 0; i < parent.getComponentCount() && i < 3; i++) {
            parent.getComponent(i).setBounds(x, insets.top, widths[i], height);
            x += widths[i];
        }
    }

    public Dimension preferredLayoutSize(Container parent) {
        int height = 0;
        for (int i = 0; i < parent.getComponentCount(); i++) {
            height = Math.max(height, parent.getComponent(i).getPreferredSize().height);
        }
        Insets insets = parent.getInsets();
        // The width keeps MIN_THIRD for the third column. The height is that of the tallest
        // component.
        return new Dimension(firstSize + secondSize + MIN_THIRD + insets.left + insets.right, height + insets.top + insets.bottom);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    /**
     * Components take their column by their order in the container, not by name.
     */
    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
    }

    private static final int MIN_THIRD = 20;
}
