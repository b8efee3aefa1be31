/*
 * Supplies the editor's cell style, whose fallback background is the owning NodeCellEditor's own
 * background color.
 */
package app.ui;

import java.awt.Color;

import javax.swing.ListCellRenderer;

class EditorCellStyle extends CellStyle
{
    final NodeCellEditor owner;



    EditorCellStyle(NodeCellEditor owner,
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
