package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Renders the contents of a report, in the PDF (FO) and in the Word export: a line per heading of
 * the report, indented by its level; in the PDF it links to the heading and cites its page.
 */
public class TableOfContentsHandler implements RenderHandler, ItemHandler {

	public void render(RdItem item, FoElement context, Bookmark cContext, PageContext pageContext) {
		FoElement title = FoBuilder.addBlock(context);
		title.setAttribute("font-size", "16pt");
		title.setAttribute("font-weight", "bold");
		title.setText("Contents");
		for(Iterator it = getHeadings(pageContext.getRoot()).iterator(); it.hasNext();) {
			LeafNode heading = (LeafNode) it.next();
			FoElement line = FoBuilder.addBlock(context);
			line.setAttribute("text-align-last", "justify");
			// Indents 12 per level below the first: level 1 gets 0 and level 3 gets 24.
			line.setAttribute("margin-left", FoBuilder.formatLength(12 * (heading.getHeadingLevel() - 1)));
			String text = TextHandler.getPlainText(heading);
			// Without a bookmark context, the line is plain text with no link, dots or page
			// number.
			if(cContext == null) {
				line.setText(text);
				continue;
			}
			// One id serves as both the link target and the page citation's ref, so both point at
			// the same heading.
			String id = cContext.idFor(heading);
			FoElement link = line.addElement("fo:basic-link");
			link.setAttribute("internal-destination", id);
			link.setText(text);
			// The leader sits between the text and the page number. With text-align-last justify,
			// it fills the gap with dots.
			line.addElement("fo:leader").setAttribute("leader-pattern", "dots");
			line.addElement("fo:page-number-citation").setAttribute("ref-id", id);
		}
	}

	public void handle(RdItem rdItem, XmlElement parent, RenderContext2 rC) {
		PlainTextRun title = new PlainTextRun("Contents");
		title.setHeadingLevel(1);
		ParagraphWriter p = new ParagraphWriter();
		p.add(title);
		p.writeTo(parent);
		for(Iterator it = getHeadings(rC.getDocument().getRoot()).iterator(); it.hasNext();) {
			LeafNode heading = (LeafNode) it.next();
			StringBuilder text = new StringBuilder();
			// Word lines indent four spaces per level below the first: level 3 gets eight spaces.
			for(int i = 1; i < heading.getHeadingLevel(); i++)
				text.append("    ");
			text.append(TextHandler.getPlainText(heading));
			p = new ParagraphWriter();
			p.add(new PlainTextRun(text.toString()));
			p.writeTo(parent);
		}
	}

	/**
	 * The headings under the item, in the report's order.
	 */
	static List getHeadings(RdItem item) {
		List headings = new ArrayList();
		collectHeadings(item, headings);
		return headings;
	}

	private static void collectHeadings(RdItem item, List headings) {
		// Only leaf nodes with a positive heading level count. The walk is depth first in child
		// order, so headings come in report order.
		if(item instanceof LeafNode && ((LeafNode) item).getHeadingLevel() > 0)
			headings.add(item);
		for(int i = 0; i < item.getChildCount(); i++)
			collectHeadings(item.getChild(i), headings);
	}
}
