/*
 * Orders diagram nodes for sorting: nodes of mode 'b' come first. Among two mode 'c' nodes,
 * non-foreign-key ones come before "Foreign Key" ones. Any other pair, and any exception, compares
 * equal.
 */
package app.ui;

import java.util.Comparator;

public class ElementOrderComparator
  implements Comparator
{
  public int compare(Object elementNodeWrapper1, Object elementNodeWrapper2)
  {
    try
    {
      DiagramNode2 left = (DiagramNode2)elementNodeWrapper1;
      DiagramNode2 right = (DiagramNode2)elementNodeWrapper2;
      if (left.getMode() == 'b')
      {
        if (right.getMode() != 'b') {
          return -1;
        }
        return 0;
      }
      if (right.getMode() == 'b') {
        return 1;
      }
      // A 'c' node compared with a node of another non-'b' mode returns 0, so the key split holds
      // only between pairs of 'c' nodes.
      if ((left.getMode() == 'c') && (right.getMode() == 'c'))
      {
        boolean bLeftIsFK = isForeignKeyType(left.getKey());
        boolean bRightIsFK = isForeignKeyType(right.getKey());
        if (bLeftIsFK)
        {
          if (bRightIsFK) {
            return 0;
          }
          return 1;
        }
        if (bRightIsFK) {
          return -1;
        }
        return 0;
      }
      return 0;
    }
    catch (Exception e)
    {
      Logger.error(e);
    }
    return 0;
  }
  
  private boolean isForeignKeyType(String key)
  {
    return "Foreign Key".equals(key);
  }
}
