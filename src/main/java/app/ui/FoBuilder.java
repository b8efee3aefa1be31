package app.ui;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.fop.apps.Fop;
import org.apache.fop.apps.FopFactory;
import org.apache.fop.apps.MimeConstants;

/**
 * Builds the XSL-FO of a report: the page sequence with header, footer and body flow, blocks,
 * page breaks and placed block containers. Lengths are in points.
 */
public class FoBuilder {

	/**
	 * Adds a page sequence on the "default" page master to the wrapper: the report's title as the
	 * header, the page number as the footer and the body flow.
	 */
	public static BodyResult createBody(FoElement wrapper, PageContext pageContext) {
		// The master reference must match the "default" page master that createDocument declares,
		// or FOP finds no page layout for this sequence.
		FoElement sequence = wrapper.addElement("fo:page-sequence");
		sequence.setAttribute("master-reference", "default");
		FoElement header = sequence.addElement("fo:static-content");
		header.setAttribute("flow-name", "xsl-region-before");
		// A null title leaves the header block empty but still present.
		FoElement title = addBlock(header);
		title.setAttribute("font-size", "9pt");
		String text = pageContext.getExportSettings().getReportInfo().getTitle();
		if(text != null)
			title.setText(text);
		FoElement footer = sequence.addElement("fo:static-content");
		footer.setAttribute("flow-name", "xsl-region-after");
		FoElement number = addBlock(footer);
		number.setAttribute("font-size", "9pt");
		number.setAttribute("text-align", "center");
		number.addElement("fo:page-number");
		FoElement flow = sequence.addElement("fo:flow");
		flow.setAttribute("flow-name", "xsl-region-body");
		// Content goes into the returned flow. The sequence is returned too, so callers can add
		// more to it.
		return new BodyResult(sequence, flow);
	}

	public static FoElement addBlock(FoElement context) {
		return context.addElement("fo:block");
	}

	/**
	 * Adds a block that ends its page: what it holds is followed by a new page.
	 */
	public static FoElement addPage(FoElement context) {
		FoElement block = addBlock(context);
		block.setAttribute("break-after", "page");
		return block;
	}

	/**
	 * Adds a block container placed at left, top, width wide.
	 */
	public static FoElement addBlockContainer(FoElement context, double left, double top, Double width) {
		// Lengths are in points, placed relative to the enclosing reference area.
		FoElement container = context.addElement("fo:block-container");
		container.setAttribute("absolute-position", "absolute");
		container.setAttribute("left", formatLength(left));
		container.setAttribute("top", formatLength(top));
		// The width must not be null, since unboxing it would throw.
		container.setAttribute("width", formatLength(width.doubleValue()));
		return container;
	}

	public static void removeBlock(FoElement block) {
		block.getParent().removeChild(block);
	}

	/**
	 * Drops the page break that ends the content: the last block at the end of the tree that
	 * breaks after itself no longer does.
	 */
	public static void removeTrailingPageBreak(FoElement root) {
		// Walks down the last child at each level only, so breaks on earlier siblings are left
		// alone.
		XmlElement e = root;
		while(e.getChildCount() > 0) {
			e = e.getChild(e.getChildCount() - 1);
			// The first matching block on that path is the deepest trailing break above any
			// non-block children; only that one is cleared.
			if("fo:block".equals(e.getName()) && "page".equals(e.getAttribute("break-after"))) {
				e.setAttribute("break-after", null);
				return;
			}
		}
	}

	/**
	 * Joins the FO files of a report (each holding page sequences) under one fo:root with the
	 * page masters they name: "default" with header and footer regions, and the full-page
	 * "free_style_cover_page".
	 */
	public static String createDocument(File[] files, ReportInfo info) throws IOException {
		PageLayout layout = info.getPageLayout();
		// The page is the content size plus a margin on each side. For example, width 500 and
		// margin 40 give page-width="580pt".
		String size = " page-width=\"" + formatLength(layout.getWidth() + 2 * layout.getMargin())
			+ "\" page-height=\"" + formatLength(layout.getHeight() + 2 * layout.getMargin()) + "\"";
		// The default master splits the margin: half on the page and half on the region body. The
		// body therefore sits a full margin in (20pt + 20pt for margin 40).
		StringBuilder fo = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
			+ "<fo:root xmlns:fo=\"http://www.w3.org/1999/XSL/Format\"><fo:layout-master-set>"
			+ "<fo:simple-page-master master-name=\"default\"" + size + " margin=\""
			+ formatLength(layout.getMargin() / 2) + "\"><fo:region-body margin=\"" + formatLength(layout.getMargin() / 2)
			+ "\"/><fo:region-before extent=\"12pt\"/><fo:region-after extent=\"12pt\"/></fo:simple-page-master>"
			+ "<fo:simple-page-master master-name=\"free_style_cover_page\"" + size + "><fo:region-body/>"
			+ "</fo:simple-page-master></fo:layout-master-set>");
		// Each file is pasted in as is, so it must hold only page-sequence elements, with no XML
		// declaration. Files are read as UTF-8.
		for(int i = 0; files != null && i < files.length; i++)
			fo.append(new String(Files.readAllBytes(files[i].toPath()), StandardCharsets.UTF_8));
		// A report without pages is one empty page.
		if(files == null || files.length == 0)
			fo.append("<fo:page-sequence master-reference=\"default\"><fo:flow flow-name=\"xsl-region-body\"><fo:block/></fo:flow></fo:page-sequence>");
		return fo.append("</fo:root>").toString();
	}

	/**
	 * Writes the report's FO files as a PDF through FOP; returns its page count.
	 */
	public static int writePdf(File[] files, ReportInfo info, OutputStream out) throws IOException {
		try {
			// Relative references in the FO resolve against the working directory.
			FopFactory factory = FopFactory.newInstance(new File(".").toURI());
			Fop fop = factory.newFop(MimeConstants.MIME_PDF, out);
			// The identity transformer feeds the FO text to FOP as SAX events.
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.transform(new StreamSource(new StringReader(createDocument(files, info))),
				new SAXResult(fop.getDefaultHandler()));
			// The page count is only known once the transform has finished.
			return fop.getResults().getPageCount();
		} catch(IOException e) {
			throw e;
		} catch(Exception e) {
			throw new IOException("cannot write the PDF: " + e.getMessage(), e);
		}
	}

	public static String formatLength(double points) {
		// US symbols keep a dot as the decimal separator whatever the default locale. At most two
		// decimals: 12.5 gives "12.5pt" and 3.0 gives "3pt".
		DecimalFormat format = new DecimalFormat("0.##", new DecimalFormatSymbols(Locale.US));
		return format.format(points) + "pt";
	}
}
