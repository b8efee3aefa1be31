package app.ui;

public class SpacingHandler implements RenderHandler {
  public void render(final RdItem item, final FoElement context, final Bookmark cContext, final PageContext pageContext) {

    // Allows to ensure the blank line if required.
    FoElement root = FoBuilder.addBlock(context);
    // The 5 unit top margin keeps the blank line from collapsing.
    root.setAttribute("margin-top", FoBuilder.formatLength(5));
  }
}
