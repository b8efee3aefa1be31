/*
 * Renders a group's children, splitting them into paragraphs at each break item, so that each
 * paragraph's items go into one shared fo:block; the break items themselves are never rendered.
 * Each child is drawn by whatever handler the registry returns for it, and children without a
 * handler are skipped. With trimBlankEdges set, trailing paragraphs made only of spacing or blank
 * text are dropped before rendering; renderChildren always renders without trimming.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;

public class GroupItemHandler implements RenderHandler
{
  /**
   * Affects only trailing paragraphs; the page renderer sets it before render when this group is
   * the report's last item.
   */
  private boolean trimBlankEdges;

  public GroupItemHandler()
  {
  }

  public void setTrimBlankEdges(boolean trimBlankEdges)
  {
    this.trimBlankEdges = trimBlankEdges;
  }

  public void render(final RdItem item, final FoElement context, final Bookmark cContext,
    final PageContext pageContext)
  {
    RdGroupItem groupItem = (RdGroupItem)item;
    renderItems(groupItem, context, cContext, pageContext, trimBlankEdges);
  }

  public static void renderChildren(final RdItem item, final FoElement context,
    final Bookmark cContext, final PageContext pageContext)
  {
    renderItems(item, context, cContext, pageContext, false);
  }

  private static void renderItems(final RdItem item, final FoElement context,
    final Bookmark cContext, final PageContext pageContext, boolean trimBlankEdges)
  {
    RdItem[] items = item.getChildren();
    if (items != null)
    {
      int length = items.length;
      if (length > 0)
      {
        ArrayList paragraphs = new ArrayList();
        ArrayList subParagraph = new ArrayList();
        for (int i = 0; i < length; i++)
        {
          RdItem child = items[i];
          // A break closes the current paragraph even if it is empty, so two consecutive breaks
          // yield an empty list, which later renders as an empty block.
          if (child instanceof RdBreakItem)
          {
            paragraphs.add(subParagraph);
            subParagraph = new ArrayList();
          }
          else
          {
            subParagraph.add(child);
          }
        }

        // A run after the last break is kept only if it is non-empty; for example, text, break,
        // text gives two paragraphs, while text, break gives one.
        if (subParagraph.size() > 0)
        {
          paragraphs.add(subParagraph);
        }

        // drop blank paragraphs at the end
        if (trimBlankEdges)
        {
          // Scans the paragraphs from the end, pruning spacing items and blank or null-text leaf
          // nodes from each one examined, including the one where the scan stops. It stops at the
          // first paragraph with anything left, so blank items in earlier paragraphs survive.
          for (int i = paragraphs.size() - 1; i >= 0; i--)
          {
            Object p = paragraphs.get(i);
            boolean remove = false;
            if (p instanceof RdSpacingItem)
            {
              remove = true;
            }
            else if (p instanceof LeafNode)
            {
              String text = ((LeafNode)p).getText();
              remove = text == null || "".equals(text.trim());
            }
            else if (p instanceof ArrayList)
            {
              ArrayList pp = (ArrayList)p;
              for (int ppi = pp.size() - 1; ppi >= 0; ppi--)
              {
                RdItem pe = (RdItem)pp.get(ppi);
                if (pe instanceof RdSpacingItem)
                {
                  pp.remove(ppi);
                }
                else if (pe instanceof LeafNode)
                {
                  String text = ((LeafNode)pe).getText();
                  if (text == null || "".equals(text.trim()))
                  {
                    pp.remove(ppi);
                  }
                }
              }
              remove = pp.size() == 0;
            }

            if (remove)
            {
              paragraphs.remove(i);
            }
            else
            {
              break;
            }
          }
        }

        for (Iterator iter = paragraphs.iterator(); iter.hasNext();)
        {
          Object p = iter.next();
          if (p instanceof RdItem)
          {
            RdItem pe = (RdItem)p;
            RenderHandler handler = RenderHandlerRegistry.getInstance().getHandler(pe);
            if (handler != null)
            {
              handler.render(pe, context, cContext, pageContext);
            }
          }
          else if (p instanceof ArrayList)
          {
            ArrayList pp = (ArrayList)p;
            // Each paragraph's items all render into one new block under the context.
            FoElement root = FoBuilder.addBlock(context);

            for (Iterator peIter = pp.iterator(); peIter.hasNext();)
            {
              RdItem pe = (RdItem)peIter.next();
              RenderHandler handler = RenderHandlerRegistry.getInstance().getHandler(pe);
              if (handler != null)
              {
                handler.render(pe, root, cContext, pageContext);
              }
            }
          }
        }
      }
    }
  }
}
