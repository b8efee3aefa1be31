/*
 * Contract for drawing one report item into a given FO element.
 */
package app.ui;

public interface RenderHandler
{
  void render(final RdItem item, final FoElement context, final Bookmark cContext,
    final PageContext pageContext);
}
