/*
 * Renders a section as a full page of positioned rich-text regions. When the section is a cover
 * page, it first climbs from the context to the nearest enclosing fo:page-sequence, deletes that
 * sequence's header and footer static content and points it at the free_style_cover_page master.
 * It then adds a new page that breaks before itself. For each region it adds a block container
 * offset by the region's left and top edges, and a fresh TextHandler renders the region's rich
 * text into it.
 */
package app.ui;

public class FreeStylePageTemplateHandler implements RenderHandler
{
  public FreeStylePageTemplateHandler()
  {

  }

  public void render(final RdItem item, final FoElement context, final Bookmark cContext,
    final PageContext pageContext)
  {
    RdSection s = ((RdSectionWrapper)item).getSection();

    boolean coversEnabled = s.isCoverPage();
    if (coversEnabled)
    {
      FoElement parent = null;
      FoElement f = context;
      // Walks up the parents until an fo:page-sequence ancestor is found or the root is passed; if
      // there is none, parent stays null and the page sequence is left unchanged.
      do
      {
        FoElement e = (FoElement)f.getParent();
        if (e != null && "fo:page-sequence".equals(e.getName()))
        {
          parent = e;
        }
        else
        {
          f = e;
        }
      } while (f != null && parent == null);

      if (parent != null)
      {
        // remove automatic regions - because we use full page for FT.
        int count = parent.countChildren("fo:static-content");
        // Header and footer regions are removed whenever any static-content child
        // exists; iterating backwards keeps indexes valid while removing.
        if (count > 0)
        {
          for (int i = count - 1; i >= 0; i--)
          {
            FoElement c = parent.getChild("fo:static-content", i);
            String flowName = c.getAttributeValue("flow-name");
            if ("xsl-region-before".equals(flowName) || "xsl-region-after".equals(flowName))
            {
              c.getParent().removeChild(c);
            }
          }
        }

        // setup free style page controls.
        parent.setAttribute("master-reference", "free_style_cover_page");
      }
    }

    FoElement root = FoBuilder.addPage(context);
    root.setAttribute("break-before", "page");
    RdRegion[] regions = s.getRegions();
    if (regions != null)
    {
      double cw = pageContext.getExportSettings().getReportInfo().getPageLayout().getWidth();
      for (int i = 0, l = regions.length; i < l; i++)
      {
        RdRegion region = regions[i];
        // The width fills the page between the two margins; for example, a page width of 600 with
        // left 50 and right 30 gives 520.
        double width = cw - region.getLeft() - region.getRight();

        FoElement fo = FoBuilder.addBlockContainer(root, region.getLeft(), region.getTop(), Double.valueOf(width));
        LeafNode node = new LeafNode();
        node.setRichText(true);
        node.setText(region.getText());
        FoElement c = FoBuilder.addBlock(fo);

        TextHandler textHandler = new TextHandler();
        textHandler.render(node, c, null, pageContext);
      }
    }
  }
}
