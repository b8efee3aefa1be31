/*
 * Writes an empty paragraph spaced by the item's line count, unless the settings are compact or
 * the count is zero or less.
 */
package app.ui;

public class SpacingHandler2 implements ItemHandler {

	
	public void handle(RdItem rdItem, XmlElement parent, RenderContext2 rC) {
		if(rC.getDocument().getSettings().isCompact())
			return;
		
		RdSpacingItem spacingItem = (RdSpacingItem) rdItem;
		int numberOfLinesToSkip = spacingItem.getLineCount();
		
		if(numberOfLinesToSkip > 0) {
			SpacingWriter spacingW = new SpacingWriter();
			spacingW.setLines(new Integer(numberOfLinesToSkip));

			ParagraphWriter p = new ParagraphWriter();
			p.addProperty(spacingW);
			
			p.writeTo(parent);
		}
	}

}
