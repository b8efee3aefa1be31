package app.ui;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;

/**
 * A flow layout whose preferred size wraps its components onto further lines at its parent's width.
 */
public class WrapLayout extends FlowLayout {
    /** The widest a line may be, whatever the parent's width. */
    private final int lineLimit;

    public WrapLayout() {
        this(Integer.MAX_VALUE, 5, 5);
    }

    /**
     * Lines no wider than lineLimit, with the given gaps.
     */
    public WrapLayout(int lineLimit, int hgap, int vgap) {
        super(FlowLayout.LEFT, hgap, vgap);
        this.lineLimit = lineLimit;
    }

    public Dimension preferredLayoutSize(Container target) {
        synchronized (target.getTreeLock()) {
            int width = Math.min(lineLimit, target.getWidth() > 0 ? target.getWidth() : Integer.MAX_VALUE);
            Insets insets = target.getInsets();
            int maxWidth = width - insets.left - insets.right - getHgap() * 2;
            int lineWidth = 0;
            int lineHeight = 0;
            int height = 0;
            int widest = 0;
            for (int i = 0; i < target.getComponentCount(); i++) {
                if (!target.getComponent(i).isVisible()) {
                    continue;
                }
                Dimension d = target.getComponent(i).getPreferredSize();
                if (lineWidth > 0 && lineWidth + getHgap() + d.width > maxWidth) {
                    height += lineHeight + getVgap();
                    lineWidth = 0;
                    lineHeight = 0;
                }
                lineWidth += (lineWidth > 0 ? getHgap() : 0) + d.width;
                lineHeight = Math.max(lineHeight, d.height);
                widest = Math.max(widest, lineWidth);
            }
            height += lineHeight;
            return new Dimension(widest + insets.left + insets.right + getHgap() * 2,
                    height + insets.top + insets.bottom + getVgap() * 2);
        }
    }
}
