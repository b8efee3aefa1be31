package app.ui;

public class PageBreakHandler implements RenderHandler
{
  public PageBreakHandler()
  {
  }

  public void render(final RdItem item, final FoElement context, final Bookmark cContext,
    final PageContext pageContext)
  {
    // suppressed page breaks do not generate a new page
    if (item instanceof RdPageBreakItem)
    {
      RdPageBreakItem pageBreak = (RdPageBreakItem)item;
      if (pageBreak.isSkipped()) {
        return;
      }
    }

    // generate new page.
    FoBuilder.addPage(context);
  }
}
