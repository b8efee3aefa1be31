/*
 * JLabel that paints the label part of a tree cell from a shared CellStyle. updateContent copies
 * the foreground, icon and orientation out of the style for the current row. paint fills a
 * background beside the icon, optionally draws a solid or dashed border, and then lets JLabel draw
 * the icon and text on top.
 */
package app.ui;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.plaf.basic.BasicGraphicsUtils;

public class NodeLabel extends JLabel
{
    /**
     * Shared with the NodeCombo of the same renderer or editor; the owner refills it before each
     * updateContent.
     */
    private CellStyle style;



    public NodeLabel(CellStyle style)
    {
        initialize(style);
    }



    private void initialize(CellStyle style)
    {
        setStyle(style);
        setAlignment();
    }



    private void setAlignment()
    {
        setHorizontalAlignment(LEFT);
    }



    private void setStyle(CellStyle style)
    {
        this.style = style;
    }



    private CellStyle getStyle()
    {
        return style;
    }



    void updateContent()
    {
        // Get the label CellStyle
        CellStyle style = getStyle();

        // Set foreground color
        if(style.isSelected()) {
            setForeground(style.getSelectedForeground());
        } else {
            setForeground(style.getForeground());
        }

        // Set the icon depending on node state
        if(!style.getTree().isEnabled()) {
            // Under a disabled tree, only the disabled icon is chosen; the icon from setIcon is
            // left as it was.
            setEnabled(false);

            if(style.isLeaf()) {
                setDisabledIcon(style.getLeafIcon());
            } else if(style.isExpanded()) {
                setDisabledIcon(style.getOpenIcon());
            } else {
                setDisabledIcon(style.getClosedIcon());
            }
        } else {
            setEnabled(true);

            if(style.isLeaf()) {
                setIcon(style.getLeafIcon());
            } else if(style.isExpanded()) {
                setIcon(style.getOpenIcon());
            } else {
                setIcon(style.getClosedIcon());
            }
        }

        // Set label component orientation
        setComponentOrientation(style.getTree().getComponentOrientation());
    }



    @Override
    public void paint(Graphics g)
    {
        // Get NodeLabel CellStyle instance
        CellStyle style = getStyle();

        // Set the background color
        Color color;
        // -1 marks that the icon space has not been computed yet, so the border step computes it
        // only when no background was filled.
        int offset = -1;

        if(style.isSelected()) {
            color = style.getSelectedBackground();
        } else {
            // A null style background falls back to the owner component's background through
            // getBackgroundColor.
            if((color = style.getBackground()) == null) {
                color = style.getBackgroundColor();
            }
        }

        // Paint the content background
        if(color != null) {
            // Leaves the icon area unfilled. Example: a 16-pixel icon with a gap of 4 gives 16 + 3
            // = 19, so a 120-pixel label is filled from x 19 with width 101 in left-to-right
            // order.
            offset =
                getIconSpace();

            g.setColor(color);

            if(getComponentOrientation().isLeftToRight())
                g.fillRect(offset, 0, getWidth() - offset, getHeight());
            else
                g.fillRect(0, 0, getWidth() - offset, getHeight());
        }

        // Paint the border
        if(style.isHighlighted()) {
            // A full-width border starts at 0 and so covers the icon area too.
            if(style.isFullWidth()) {
                offset = 0;
            } else  if(offset == -1) {
                offset = getIconSpace();
            }

            if(getComponentOrientation().isLeftToRight()) {
                paintDashedBorder(g, offset, 0, getWidth() - offset, getHeight());
            } else {
                paintDashedBorder(g, 0, 0, getWidth() - offset, getHeight());
            }
        }

        // Paint
        super.paint(g);
    }



    private void paintDashedBorder(Graphics g,
                                   int x,
                                   int y,
                                   int width,
                                   int height)
    {
        // Draw border
        CellStyle style = getStyle();
        Color color = style.getBorderColor();

        // The solid border is drawn when the cell is selected or not dashed; an unselected dashed
        // cell gets only the dashes.
        if(color != null && (style.isSelected() || !style.isDashed())) {
            g.setColor(color);
            // Width and height are reduced by one so the right and bottom edges stay inside the
            // component.
            g.drawRect(x, y, width - 1, height - 1);
        }

        // Draw dashed border
        if(style.isDashed()) {
            if(style.isSelected()) {
                color = style.getSelectedBackground();
            } else if((color = style.getBackground()) == null) {
                color = style.getBackgroundColor();
            }

            // This compares references, so the inverted color is rebuilt only when a different
            // Color object arrives.
            if(style.getDashBase() != color) {
                style.setDashBase(color);
                // Inverts every bit of the RGB value; Color(int) ignores the alpha byte. Example:
                // white 0xFFFFFF becomes black 0x000000.
                style.setDashColor(new Color(~color.getRGB()));
            }

            // Draw the dashed border in the inverted background color
            g.setColor(style.getDashColor());
            BasicGraphicsUtils.drawDashedRect(g, x, y, width, height);
        }
    }



    private int getIconSpace()
    {
        int space = 0;
        Icon icon = getIcon();

        // Both an icon and non-null text are needed; otherwise the space is 0 and the fill starts
        // at the left edge.
        if(icon != null && getText() != null) {
            space =
                (int)(icon.getIconWidth() + Math.max(0, getIconTextGap() - 1));
        }

        return space;
    }
}
