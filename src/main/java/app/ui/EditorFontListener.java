/*
 * Pushes a new font size into the viewer of the current ModelCellEditor edit, then refits that
 * row's height. It reads the table, row, column and viewer fields that the editor sets whenever it
 * returns a viewer.
 */
package app.ui;

import javax.swing.JTable;

// Resizes the row and viewer when the font size changes
class EditorFontListener implements FontSizeListener
{
    final ModelCellEditor owner;
    
    EditorFontListener(ModelCellEditor owner)
    {
        this.owner = owner;
    }
    
    public void applyFontSize(float fontSize)
    {
        JTable table = owner.table;
        int row = owner.row;
        int column = owner.column;
        ModelViewer viewer = owner.editorComponent;
        if (viewer != null)
        {
            FontSizedPart[] parts = viewer.getFontParts();
            // Without an active viewer or font parts, nothing changes and the row keeps its
            // height.
            if (parts != null)
            {
                for (FontSizedPart part : parts)
                {
                    part.setFontSize(fontSize);
                }
                ModelCellRenderer.resizeRow(table, row, column, viewer);
            }
        }
    }
}
