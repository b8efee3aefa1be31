/*
 * Writes a free-style section as absolutely positioned text boxes. Each placement of the section,
 * plus each region converted by withRegions, becomes a bookmark and a drawing anchor added as one
 * run of a single paragraph, and the box takes its position and size from the placement. Before
 * every section except the document's first, a break from LineBreakWriter is written, unless the
 * parent already ends in a paragraph holding only a w:br. A continuous section instead carries a
 * section break in that paragraph's properties.
 */
package app.ui;

public class FreeStylePageTemplateHandler2 implements ItemHandler {

	public void handle(RdItem rdItem, XmlElement parent, RenderContext2 rC) {
		RdSectionWrapper wrapper = (RdSectionWrapper) rdItem;
		RdSection section = wrapper.getSection();
		RdPlacement[] children = withRegions(section, rC);
		// A section with neither placements nor regions writes nothing at all, not even the
		// leading or trailing breaks.
		if(children == null || children.length < 1)
			return;
		
		boolean continuous = section.isContinuous();
		// This is an identity comparison, so only the exact section object stored first in the
		// document skips the leading break.
		if(rC.getDocument().getSection(0) != section) {
			// no new break if the last paragraph holds nothing but a break
			boolean prependBreak = true;
			int c = parent.getChildCount();
			if(c > 0) {
				XmlElement pE = parent.getChild(c-1);
				if("w:p".equals(pE.getName())) {
					int pc = pE.getChildCount();
					if(pc==1) {
						XmlElement rE = pE.getChild(0);
						if("w:r".equals(rE.getName())) {
							// c is reused here for the run's child count, because the parent's
							// count is no longer needed.
							c = rE.getChildCount();
							if(c==1) {
								XmlElement bE = rE.getChild(0);
								prependBreak = !"w:br".equals(bE.getName());
							}
						}
					}
				}
			}

			if(prependBreak) {
				LineBreakWriter lineBreak = new LineBreakWriter();
				lineBreak.writeTo(parent);
			}
		}
		ParagraphWriter p = new ParagraphWriter();
		
		for(int i = 0; i < children.length; i++) {
			RdPlacement cr = children[i];
			
			String bookmarkCandidate = rC.getBookmarkId();
			RunBuilder r = new RunBuilder();
			// add a bookmark for each placement
			String bookmarkID = bookmarkCandidate;
			// When the context has no bookmark id yet, a new one is generated and stored in the
			// context, and the anchor below refers to the same id.
			if(bookmarkID == null) {
				bookmarkID = IdGenerator.newId();
				rC.setBookmarkId(bookmarkID);
			}
			r.add( 
				new BookmarkRef(bookmarkID));
			p.add(r);
			
			DrawingAnchor dA = new DrawingAnchor( 
				IdGenerator.newId(), bookmarkID);
			float padding = 0;
			// With padding 0 the box matches the placement exactly: x 72, y 100, width 200 and
			// height 50 give margins and sizes formatted from 72, 100, 200 and 50.
			String leftMargin = DocxFormat.formatLength(cr.getX() - padding);
			String topMargin = DocxFormat.formatLength(cr.getY() - padding);
			String width = DocxFormat.formatLength(cr.getWidth() + 2*padding);
			String height = DocxFormat.formatLength(cr.getHeight() + 2*padding);
			String sE = "position:absolute;" +
				"margin-left:" + leftMargin + ";" +
				"margin-top:" + topMargin + ";" +
				"width:" + width + ";" +
				"height:" + height + ";" +
				"z-index:251662336;" +
				"mso-width-relative:margin;" +
				"mso-height-relative:margin";
			dA.setStyle(sE);
			r.add(dA);

			TextBoxInset tbInset = new TextBoxInset();
			dA.setTextBox(tbInset);
			// The text box inset is 5 units on the left and right, formatted like the box lengths,
			// and .05pt on the top and bottom.
			String inset = DocxFormat.formatLength(5);
			String ins = inset + ",.05pt," + inset + ",.05pt";
			tbInset.setInset(ins);
			
			LeafNode leaf = new LeafNode();
			leaf.setFreeStyle(true);
			// The placement's text is rendered as free-style text inside the box.
			leaf.setText(cr.getText());
			
			tbInset.setContent(TextHandler.renderText(leaf, rC));
		}
		if(continuous) {
			// write in continuous section break
			SectionBreakWriter sBW_next = new SectionBreakWriter(
				rC.getDocument().getSettings().getPageLayout(), rC);
			// The section break goes into the properties of the one paragraph that holds all the
			// boxes, so it is written together with that paragraph.
			p.addProperty(sBW_next);
		}
		p.writeTo(parent);
		
		// A page break follows a non-continuous section only when it is not the last section, so
		// the document never ends with an empty page; a cover page keeps its page to itself.
		if(!continuous && (section.isCoverPage() || rC.getDocument().indexOf(section) != rC.getDocument().getSectionCount() - 1)) {
			LineBreakWriter lineBreak = new LineBreakWriter();
			lineBreak.writeTo(parent);
		}
	}

	/** The section's placements, then its regions (a generated cover page's title) as boxes across the page. */
	private static RdPlacement[] withRegions(RdSection section, RenderContext2 rC) {
		// Null placements or regions count as empty, and the copy keeps the placements first while
		// leaving one empty slot per region after them.
		RdPlacement[] placements = section.getPlacements() == null ? new RdPlacement[0] : section.getPlacements();
		RdRegion[] regions = section.getRegions() == null ? new RdRegion[0] : section.getRegions();
		RdPlacement[] all = java.util.Arrays.copyOf(placements, placements.length + regions.length);
		double width = rC.getDocument().getSettings().getPageLayout().getWidth();
		for(int i = 0; i < regions.length; i++) {
			LeafNode text = new LeafNode();
			text.setRichText(true);
			text.setText(regions[i].getText());
			// Each region spans the page width less its left and right offsets, with a fixed
			// height of 40: on a page 600 wide, left 50 and right 30 give a box 520 wide at (50,
			// top). Its text is read as rich text and reduced to plain text.
			all[placements.length + i] = new RdPlacement((float) regions[i].getLeft(), (float) regions[i].getTop(),
				(float) (width - regions[i].getLeft() - regions[i].getRight()), 40, TextHandler.getPlainText(text));
		}
		return all;
	}
}
