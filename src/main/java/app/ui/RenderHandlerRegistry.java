/*
 * Maps item type names to handler classes and creates a new handler instance on each lookup,
 * through a single shared registry. An unknown type name, or a class that cannot be instantiated,
 * is logged and yields null, which callers treat as nothing to render.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public class RenderHandlerRegistry
{
  private static RenderHandlerRegistry instance = new RenderHandlerRegistry();

  public static RenderHandlerRegistry getInstance()
  {
    return instance;
  }

  private final Map handlers;

  private RenderHandlerRegistry()
  {
    this.handlers = new HashMap();
    this.handlers.put("RDGroupItem", GroupItemHandler.class);
    this.handlers.put("RDImage", ImageHandler.class);
    this.handlers.put("RDPageBreak", PageBreakHandler.class);
    this.handlers.put("RDParagraphBreak", ParagraphBreakHandler.class);
    this.handlers.put("RDTable", TableHandler.class);
    this.handlers.put("RDText", TextHandler.class);
    this.handlers.put("RDSpacing", SpacingHandler.class);
    this.handlers.put("RDFreeStylePageTemplate", FreeStylePageTemplateHandler.class);
    this.handlers.put("RDTableOfContentsTemplate", TableOfContentsHandler.class);
  }

  public RenderHandler getHandler(final RdItem item)
  {
    Class handlerType = null;
    RenderHandler handler = null;
    try
    {
      handlerType = (Class)handlers.get(item.getTypeName());
      if (handlerType != null)
      {
        // Requires a public no-argument constructor; because each call creates a fresh instance,
        // handler state such as trimBlankEdges does not carry over between items.
        handler = (RenderHandler)handlerType.newInstance();
      }
    }
    catch (Exception ex2)
    {
      Logger.error(ex2);
    }
    if (handler == null)
    {
      Logger.warn("No handler for RDItem : " + item.getTypeName());
    }
    return handler;
  }
}
