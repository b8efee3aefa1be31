package app.ui;

/**
 * A paragraph property ending a continuous section (w:sectPr) on the report's page size.
 */
public class SectionBreakWriter implements DocxPart {

	private final PageLayout pageLayout;

	public SectionBreakWriter(PageLayout pageLayout, RenderContext2 rC) {
		this.pageLayout = pageLayout;
	}

	public void writeTo(XmlElement pPr) {
		XmlElement sectPr = pPr.addElement("w:sectPr");
		// Continuous, so the next section does not start a new page.
		sectPr.addElement("w:type").setAttribute("w:val", "continuous");
		double margin = pageLayout.getMargin();
		XmlElement size = sectPr.addElement("w:pgSz");
		// Page size is the content plus a margin on each side: a width of 500 with margin 36 gives
		// 572, in layout units, before the conversion to twips.
		size.setAttribute("w:w", DocxFormat.toTwips(pageLayout.getWidth() + 2 * margin));
		size.setAttribute("w:h", DocxFormat.toTwips(pageLayout.getHeight() + 2 * margin));
		XmlElement mar = sectPr.addElement("w:pgMar");
		String m = DocxFormat.toTwips(margin);
		mar.setAttribute("w:top", m);
		mar.setAttribute("w:right", m);
		mar.setAttribute("w:bottom", m);
		mar.setAttribute("w:left", m);
	}
}
