/*
 * Reads a block of name and value cells from a row model into attributes on a diagram node.
 * readValue finds the row that holds the names, then readValues reads the following row's cells as
 * values, one attribute per name. It returns the row index to continue from.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public class RowParser implements ValueReader
{
  protected String formatCell(ModelRow row, int columnIdx, int rowIdx)
  {
    return NameUtils.getCellText(row, columnIdx, rowIdx);
  }

  public int readValue(ModelRow row, int columnIdx, int rowIdx,
      DiagramNode2 parent, boolean onSameLine, ImportSettings settings)
  {
    String[] names = null;

    // When not on the same line, the names sit on the nearest row above that has a non-null cell
    // in this column, starting one column to the right. If there is no such row, no attributes are
    // added.
    if (!onSameLine)
    {
      // Find last non-null.
      int offset = -1;

      for (int i = rowIdx - 1; i >= 0; i--)
      {
        String cell = formatCell(row, columnIdx, i);

        if (cell != null)
        {
          offset = i;
          break;
        }
      }

      if (offset != -1)
      {
        // Non-null cells represents column value names.
        names = readCells(row, columnIdx + 1, offset);
      }
    }
    else
    {
      // Check if next line is blank.
      if (TableHelper2.isRowBlank(row, rowIdx + 1))
      {
        // A blank next row means no values follow, so the row index comes back unchanged.
        return rowIdx;
      }

      // Non-null cells represents column value names.
      names = readCells(row, columnIdx + 1, rowIdx++);
    }

    // On the same line, the post-increment reads the names from the current row and moves rowIdx
    // to the value row, which also becomes the node's index.
    DiagramNode2 node = parent;
    node.setIndex(rowIdx);
    rowIdx = readValues(row, columnIdx, rowIdx, names, node, settings);

    return rowIdx;
  }

  public int readValues(ModelRow row, int columnIdx, int rowIdx,
      String[] names, DiagramNode2 parent, ImportSettings settings)
  {
    int valueRowIdx = rowIdx;

    if (names != null)
    {
      DiagramNode2 node = parent;
      int nameCount = names.length;
      String[] values = readCellNames(row, columnIdx + 1, rowIdx,
          nameCount);
      rowIdx++;

      for (int i = 0; i < nameCount; i++)
      {
        String key = names[i];
        String value = values[i];
        Attribute attribute = new Attribute(key, value);
        // Each attribute records its column in length and its value row in count. For example,
        // names at columns 3 and 4 with values on row 6 give (3,6) and (4,6), and 7 is returned.
        attribute.setLength(columnIdx + 1 + i);
        attribute.setCount(valueRowIdx);
        node.addAttribute(attribute);
      }
    }

    return rowIdx;
  }

  private String[] readCells(ModelRow row, int columnIdx, int rowIdx)
  {
    String cell;
    List values = new ArrayList();

    // Reads rightward until the first null cell, and returns null if the first cell is already
    // null.
    while ((cell = formatCell(row, columnIdx++, rowIdx)) != null)
    {
      values.add(cell);
    }

    String[] result = null;

    if (!values.isEmpty())
    {
      result = (String[]) values
          .toArray(new String[values.size()]);
    }

    return result;
  }

  private String[] readCellNames(ModelRow row, int columnIdx,
      int rowIdx, int count)
  {
    // Reads exactly count cells, so missing values stay null.
    String[] result = new String[count];

    for (int i = 0; i < count; i++)
    {
      result[i] = formatCell(row, columnIdx + i, rowIdx);
    }

    return result;
  }
}
