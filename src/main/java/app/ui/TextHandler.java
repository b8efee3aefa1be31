package app.ui;

import java.io.StringReader;

import javax.swing.text.Document;
import javax.swing.text.html.HTMLEditorKit;

/**
 * Renders a text item, in the PDF (FO) and in the Word export: its lines, a heading bold and
 * larger; rich text (HTML) gives its plain text.
 */
public class TextHandler implements RenderHandler, ItemHandler {

	public void render(RdItem item, FoElement context, Bookmark cContext, PageContext pageContext) {
		LeafNode leaf = (LeafNode) item;
		String text = getPlainText(leaf);
		// An item with no text renders nothing.
		if(text == null)
			return;
		FoElement e;
		if(leaf.getHeadingLevel() > 0) {
			e = FoBuilder.addBlock(context);
			// Size shrinks by 2 a level from 20 and never goes below 12: level 1 gives 18, level 3
			// gives 14, level 4 and deeper give 12.
			e.setAttribute("font-size", FoBuilder.formatLength(Math.max(12, 20 - 2 * leaf.getHeadingLevel())));
			e.setAttribute("font-weight", "bold");
			e.setAttribute("space-before", "6pt");
			// keep-with-next keeps the heading on the same page as what follows it.
			e.setAttribute("keep-with-next", "always");
			if(cContext != null)
				e.setAttribute("id", cContext.idFor(leaf));
		} else if("fo:block".equals(context.getName())) {
			e = context.addElement("fo:inline");
		} else {
			e = FoBuilder.addBlock(context);
		}
		// preserve keeps the text's line ends as line breaks in the output.
		e.setAttribute("linefeed-treatment", "preserve");
		e.setText(text);
	}

	public void handle(RdItem rdItem, XmlElement parent, RenderContext2 rC) {
		XmlElement box = renderText((LeafNode) rdItem, rC);
		for(int i = 0; i < box.getChildCount(); i++)
			parent.append(box.getChild(i));
	}

	/**
	 * The text as Word paragraphs, one a line, under a w:txbxContent element.
	 */
	public static XmlElement renderText(LeafNode leaf, RenderContext2 rC) {
		XmlElement box = new XmlElement("w:txbxContent", null);
		String text = getPlainText(leaf);
		if(text != null) {
			// Limit -1 keeps trailing empty strings, so "a\n\n" gives three paragraphs, the last
			// two empty.
			String[] lines = text.split("\n", -1);
			for(int i = 0; i < lines.length; i++) {
				PlainTextRun run = new PlainTextRun(lines[i]);
				run.setHeadingLevel(leaf.getHeadingLevel());
				ParagraphWriter p = new ParagraphWriter();
				p.add(run);
				p.writeTo(box);
			}
		}
		return box;
	}

	/**
	 * The item's text; for rich text, the plain text of its HTML, without trailing line ends.
	 */
	static String getPlainText(LeafNode leaf) {
		String text = leaf.getText();
		if(text == null || !leaf.isRichText())
			return text;
		try {
			HTMLEditorKit kit = new HTMLEditorKit();
			Document doc = kit.createDefaultDocument();
			// Stops a charset meta tag in the HTML from interrupting the read of a string that is
			// already decoded.
			doc.putProperty("IgnoreCharsetDirective", Boolean.TRUE);
			kit.read(new StringReader(text), doc, 0);
			// Only leading and trailing line ends are removed. On failure, the raw HTML is
			// returned.
			return doc.getText(0, doc.getLength()).replaceAll("^\n+|\n+$", "");
		} catch(Exception e) {
			Logger.logException(e);
			return text;
		}
	}
}
