/*
 * Maps item type names to handler classes and hands out a fresh handler instance for each lookup
 * by reflection, all through one shared registry.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public class ItemHandlerRegistry {
	private static ItemHandlerRegistry instance = new ItemHandlerRegistry();
	
	public static ItemHandlerRegistry getInstance() {
		return instance;
	}

	private final Map handlers = new HashMap();
	
	private ItemHandlerRegistry() {
		// Keys are matched against the item's getTypeName(), and each class needs a public
		// no-argument constructor for newInstance.
		handlers.put("RDGroupItem", GroupItemHandler2.class);
		handlers.put("RDImage", ImageHandler2.class);
		handlers.put("RDPageBreak", PageBreakHandler2.class);
		handlers.put("RDParagraphBreak", ParagraphBreakHandler2.class);
		handlers.put("RDTable", TableHandler.class);
		
		handlers.put("RDText", TextHandler.class);
		handlers.put("RDSpacing", SpacingHandler2.class);
		
		handlers.put("RDFreeStylePageTemplate", FreeStylePageTemplateHandler2.class);
		
		handlers.put("RDTableOfContentsTemplate", TableOfContentsHandler.class);
	}

	public ItemHandler findHandler(RdItem child) {
		ItemHandler handler = null;
		Class cls = null;
		try {										
			cls = (Class) handlers.get(child.getTypeName());
				if(cls != null)
					handler = (ItemHandler) cls.newInstance();
		} catch(Exception e) {
			Logger.logException(e);
		}
		
		// An unknown type name and a failed instantiation both end here: the message is logged and
		// null is returned.
		if(handler == null)
			Logger.logMessage("No handler for RDItem : " + child.getTypeName());
		return handler;
	}
}
