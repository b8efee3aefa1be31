package app.ui;

import java.awt.datatransfer.Transferable;
import java.text.CharacterIterator;
import java.text.StringCharacterIterator;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.TransferHandler;
import javax.swing.plaf.UIResource;

/**
 * A transfer handler copying JTable cells as plain text and HTML.
 * 
 */
class ElementTransferHandler extends TransferHandler implements UIResource
{

    /**
     * Creates a Transferable to use as the source for a data transfer.
     * 
     * @return the representation of the data to be transferred.
     * 
     */
    protected Transferable createTransferable(JComponent c)
    {
        if (c instanceof JTable)
        {
            JTable table = (JTable)c;
            // With only one axis selectable, every row or every column on the other axis is
            // included.
            if (table.getRowSelectionAllowed() || table.getColumnSelectionAllowed())
            {
                int[] rows;
                if (!table.getRowSelectionAllowed())
                {
                    int rowCount = table.getRowCount();

                    rows = new int[rowCount];
                    for (int i = 0; i < rowCount; i++)
                    {
                        rows[i] = i;
                    }
                }
                else
                {
                    rows = table.getSelectedRows();
                }
                int[] cols;
                if (!table.getColumnSelectionAllowed())
                {
                    int colCount = table.getColumnCount();

                    cols = new int[colCount];
                    for (int i = 0; i < colCount; i++)
                    {
                        cols[i] = i;
                    }
                }
                else
                {
                    cols = table.getSelectedColumns();
                }
                // Returns null when nothing is selected, so no transfer is made.
                if (rows == null || cols == null || rows.length == 0 || cols.length == 0)
                {
                    return null;
                }
                StringBuffer plainStr = new StringBuffer();
                StringBuffer htmlStr = new StringBuffer();

                htmlStr.append("<html>\n<body>\n<table>\n");
                for (int row = 0; row < rows.length; row++)
                {
                    htmlStr.append("<tr>\n");
                    for (int col = 0; col < cols.length; col++)
                    {
                        Object obj = table.getValueAt(rows[row], cols[col]);
                        String val = (obj == null) ? "" : obj.toString();
                        // Every cell is followed by a tab; the last tab of each row is then
                        // swapped for a newline.
                        plainStr.append(val + '\t');
                        htmlStr.append("  <td>" + escapeHtml(val) + "</td>\n");
                    }
                    // we want a newline at the end of each line and not a tab
                    plainStr.deleteCharAt(plainStr.length() - 1).append('\n');
                    htmlStr.append("</tr>\n");
                }

                // remove the last newline
                plainStr.deleteCharAt(plainStr.length() - 1);
                htmlStr.append("</table>\n</body>\n</html>");
                return new TransferData(plainStr.toString(), htmlStr.toString());
            }
        }
        
        return null;
    }
    
    // Escapes the HTML special characters of a cell text
    private String escapeHtml(String str)
    {
        // Null or empty text is returned as it is.
        if ((str == null) || (str.length() == 0))
        {
            return str;
        }
        StringBuilder out = new StringBuilder();
        StringCharacterIterator iter = new StringCharacterIterator(str);
        for (char aChar = iter.current(); aChar != CharacterIterator.DONE; aChar = iter.next())
        {
            // Only <, >, & and double quotes are escaped; every other character is copied
            // unchanged.
            if (aChar == '<')
            {
                out.append("&lt;");
            }
            else if (aChar == '>')
            {
                out.append("&gt;");
            }
            else if (aChar == '&')
            {
                out.append("&amp;");
            }
            else if (aChar == '"')
            {
                out.append("&quot;");
            }
            else
            {
                out.append(aChar);
            }
        }
        return out.toString();
    }

    /**
     * Returns the type of transfer actions supported by the source. Implemented to support only copy.
     * 
     * @param c
     *            The component holding the data to be transfered. This argument is provided to enable sharing of TransferHandlers by multiple components.
     * @return COPY always.
     * 
     */
    public int getSourceActions(JComponent c)
    {
        return COPY;
    }
}
