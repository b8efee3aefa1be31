/*
 * Marks a paragraph break by appending an empty block tagged with the ParagraphBreak role to the
 * context.
 */
package app.ui;

public class ParagraphBreakHandler implements RenderHandler {
  public static final String ROLE_NAME = "ParagraphBreak";

  public ParagraphBreakHandler() {

  }

  public void render(RdItem item, FoElement context, Bookmark cContext, PageContext pageContext) {
    FoElement element = FoBuilder.addBlock(context);
    element.setAttribute("role", ROLE_NAME);
  }
}
