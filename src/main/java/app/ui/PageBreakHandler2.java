/*
 * Writes a break through LineBreakWriter for any item, except an RdPageBreakItem marked skipped,
 * which writes nothing.
 */
package app.ui;

public class PageBreakHandler2 implements ItemHandler {

	public void handle(RdItem rdItem, XmlElement parent, RenderContext2 rC) {
		boolean pageBreak = true;
		if(rdItem instanceof RdPageBreakItem) {
			RdPageBreakItem pageBreakItem = (RdPageBreakItem) rdItem;
			pageBreak = !pageBreakItem.isSkipped();
		}
			
		if(pageBreak) {
			LineBreakWriter lineBreak = new LineBreakWriter();
			lineBreak.writeTo(parent);
		}
	}
}
