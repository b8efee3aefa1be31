/*
 * Renders the children of a grouping item by looking up a handler for each child in
 * ItemHandlerRegistry and calling it with the same parent and context, in child order. When
 * skipEmpty is set, spacing items and leaf nodes whose text is null or blank are dropped first,
 * while handleAll always renders every child.
 */
package app.ui;

import java.util.ArrayList;

public class GroupItemHandler2 implements ItemHandler {
	
	/**
	 * Read only by handle; the static handleAll ignores it.
	 */
	private boolean skipEmpty = false;
	
	public void setSkipEmpty(boolean skipEmpty) {
		this.skipEmpty  = skipEmpty;
	}
	
	public void handle(RdItem rdItem, XmlElement parent, RenderContext2 rC) {
		handleItems(rdItem, parent, rC, skipEmpty);
	}
	
	public static void handleAll(RdItem rdItem, XmlElement parent, RenderContext2 rC) {
		handleItems(rdItem, parent, rC, false);
	}
	
	private static void handleItems(RdItem rdItem, XmlElement parent, RenderContext2 rC, boolean skipEmpty) {

		RdItem[] rdItems = rdItem.getChildren();
		if(skipEmpty && rdItems != null && rdItems.length > 0) {
			ArrayList filteredRDItems = new ArrayList();
			RdItem currRdItem = null;
			// Walking backwards and inserting at index 0 keeps the surviving items in their
			// original order.
			for(int i = rdItems.length - 1; i >= 0; i--) {
				currRdItem = rdItems[i];
				boolean nonNull = true;
				if(currRdItem instanceof RdSpacingItem)
					nonNull = false;
				else if(currRdItem instanceof LeafNode) {
					String text = ((LeafNode) currRdItem).getText();
					if(text == null || "".equals(text.trim()))
						nonNull = false;
				}
				
				if(nonNull)
					filteredRDItems.add(0, currRdItem);
			}
			rdItems = (RdItem[]) filteredRDItems.toArray(new RdItem[filteredRDItems.size()]);
		}
		
		if(rdItems != null) {
			RdItem child = null;
			ItemHandler itemHandler = null;
			ItemHandlerRegistry registry = ItemHandlerRegistry.getInstance();
			for(int i = 0; i < rdItems.length; i++) {
				child = rdItems[i];
				
				itemHandler = registry.findHandler(child);
				// Children whose type has no registered handler are skipped, and the registry logs
				// them.
				if(itemHandler != null)
					itemHandler.handle(child, parent, rC);
			}
		}
	}
}
