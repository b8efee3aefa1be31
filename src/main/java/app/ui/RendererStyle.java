/*
 * Supplies the renderer's cell style, whose fallback background is the NodeRenderer component's
 * own background color.
 */
package app.ui;

import java.awt.Color;

import javax.swing.ListCellRenderer;

class RendererStyle extends CellStyle
{
    final NodeRenderer owner;

    RendererStyle(NodeRenderer owner,
                  ListCellRenderer cellRenderer)
    {
        super(cellRenderer);
        this.owner = owner;
    }



    @Override
    public Color getBackgroundColor()
    {
        return owner.getBackground();
    }
}
