package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/**
 * The report renderers as the PDF and Word exporters call them: the page items cut into FO files,
 * the Word handlers of the registry, a wide table split over several Word tables, and the break
 * rules.
 */
class ReportRenderTest {

    /**
     * 1200 wide is wider than the page, so the image has to be scaled down.
     */
    private static final String SVG = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"1200\" height=\"300\">"
        + "<rect x=\"10\" y=\"10\" width=\"200\" height=\"80\" fill=\"blue\"/></svg>";

    private static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Two leaves with a break item between them, which must come out as two separate blocks.
     */
    private static RdGroupItem paragraphs(String first, String second) {
        RdGroupItem group = new RdGroupItem();
        group.add(new LeafNode(first, 0));
        group.add(new RdBreakItem());
        group.add(new LeafNode(second, 0));
        return group;
    }

    @Test
    void pdfBodyCutsPagesIntoFoFilesThatFopPrints(@TempDir File dir) throws Exception {
        RdItem root = new RdItem("RDReport");
        // The first flag of the section marks a cover page, which gets its own page master.
        RdRegion region = new RdRegion(50, 100, 30, "<html><body><p>Cover Title</p></body></html>");
        root.add(new RdSectionWrapper(new RdSection(true, false, new RdRegion[] { region }, null)));
        root.add(new LeafNode("Overview", 1));
        root.add(paragraphs("First paragraph", "Second paragraph"));
        root.add(new RdPageBreakItem());
        RdImageItem image = new RdImageItem();
        image.setSvg(SVG);
        root.add(image);
        ReportInfo info = new ReportInfo();
        PageContext context = new PageContext(new ExportContext(info), root, dir);

        // One FO file per page part: the cover, the body up to the page break, and the image after
        // it.
        File[] files = new PagesToFilesRenderer().renderPages(new Bookmark(), context);

        assertEquals(3, files.length);
        String cover = read(files[0]);
        assertTrue(cover.contains("master-reference=\"free_style_cover_page\""));
        // The cover has no static content, so no header or footer is printed on it.
        assertFalse(cover.contains("fo:static-content"));
        assertTrue(cover.contains("Cover Title"));
        String body = read(files[1]);
        assertTrue(body.contains("id=\"heading1\""));
        // The break item closes the first block and opens the next one.
        assertTrue(body.contains("<fo:inline linefeed-treatment=\"preserve\">First paragraph</fo:inline></fo:block>"
            + "<fo:block><fo:inline linefeed-treatment=\"preserve\">Second paragraph"));
        String last = read(files[2]);
        // 1200 wide on the 523 wide page: scaled to the page width
        assertTrue(last.contains("content-width=\"523pt\""));
        // The greedy leading .* picks the last src attribute in the file. The SVG has been
        // rasterised to a PNG file on disk.
        String src = last.replaceAll("(?s).*src=\"([^\"]*)\".*", "$1");
        assertTrue(src.endsWith(".png") && new File(src).isFile());

        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        // The count returned matches the three FO files.
        assertEquals(3, FoBuilder.writePdf(files, info, pdf));
        // Only the first five bytes are decoded; a PDF file begins with "%PDF".
        assertTrue(new String(pdf.toByteArray(), 0, 5, StandardCharsets.US_ASCII).startsWith("%PDF"));
    }

    @Test
    void wordBodyWritesTextTableImageAndSectionIntoDocx(@TempDir File dir) throws Exception {
        RdItem root = new RdItem("RDReport");
        RdRegion title = new RdRegion(50, 100, 30, "<html><body><p>Cover Title</p></body></html>");
        root.add(new RdSectionWrapper(new RdSection(true, false, new RdRegion[] { title }, null)));
        root.add(new LeafNode("Hello Word", 0));
        RdTableItem table = new RdTableItem();
        RdTableRow header = table.addRow(new RdTableRow());
        header.setHeader(true);
        header.addCell(new RdTableCell("Name"));
        header.addCell(new RdTableCell("Type"));
        RdTableRow row = table.addRow(new RdTableRow());
        row.addCell(new RdTableCell("Order"));
        row.addCell(new RdTableCell("Class"));
        root.add(table);
        RdImageItem image = new RdImageItem();
        // A raster image rather than SVG. It becomes word/media/image1.png, referenced as rIdImg1.
        image.setImage(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB));
        root.add(image);
        RdPlacement box = new RdPlacement(20, 30, 200, 50, "Placed text");
        // A section with placements and no cover flag; the document must end up holding a
        // continuous section break.
        root.add(new RdSectionWrapper(new RdSection(false, true, null, new RdPlacement[] { box })));
        ReportInfo info = new ReportInfo();
        RenderContext2 rC = new RenderContext2(new RdDocument(info, root), dir);
        XmlDocument doc = new XmlDocument();
        XmlElement body = DocxFormat.createBody(doc);

        GroupItemHandler2.handleAll(root, body, rC);
        File docx = new File(dir, "report.docx");
        DocxFormat.write(docx, doc, rC);

        try (ZipFile zip = new ZipFile(docx)) {
            String xml = new String(zip.getInputStream(zip.getEntry("word/document.xml")).readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(xml.contains(">Cover Title</w:t>"));
            assertTrue(xml.contains(">Hello Word</w:t>"));
            // The header row repeats on every page because of tblHeader in its row properties.
            assertTrue(xml.contains("<w:tr><w:trPr><w:tblHeader/></w:trPr>"));
            assertTrue(xml.contains(">Class</w:t>"));
            assertTrue(xml.contains("<v:imagedata r:id=\"rIdImg1\"/>"));
            assertTrue(xml.contains(">Placed text</w:t>"));
            assertTrue(xml.contains("<w:type w:val=\"continuous\"/>"));
            assertTrue(zip.getEntry("word/media/image1.png") != null);
        }
    }

    /**
     * The first row has 8 cells. The second row has secondRowCells, so a short row can be tested.
     */
    private static RdTableItem wideTable(int secondRowCells) {
        RdTableItem table = new RdTableItem();
        for (int r = 0; r < 2; r++) {
            RdTableRow row = table.addRow(new RdTableRow());
            for (int c = 0; c < (r == 0 ? 8 : secondRowCells); c++)
                row.addCell(new RdTableCell("r" + r + "c" + c));
        }
        // Every column is 150 wide, the first included, and the first one is repeated in each
        // split table.
        table.setSplitColumnWidths(150, new int[] { 150, 150, 150, 150, 150, 150, 150 });
        return table;
    }

    private static XmlElement renderWord(RdItem item, File dir) {
        ReportInfo info = new ReportInfo();
        // With a page 600 wide, each table holds the repeated first column plus three more: 150 +
        // 3 x 150 = 600.
        info.getPageLayout().setWidth(600);
        RenderContext2 rC = new RenderContext2(new RdDocument(info, item), dir);
        XmlElement body = DocxFormat.createBody(new XmlDocument());
        // The handler comes from the registry, as the Word exporter finds it.
        ItemHandlerRegistry.getInstance().findHandler(item).handle(item, body, rC);
        return body;
    }

    /**
     * The timeout makes a split that never ends fail the test instead of hanging it.
     */
    @Test
    @Timeout(10)
    void wideTableSplitsIntoTablesRepeatingTheFirstColumn(@TempDir File dir) {
        XmlElement body = renderWord(wideTable(8), dir);

        assertEquals(3, body.countElements("w:tbl"));
        // The 7 columns after the first one split as 3, 3, 1; each table also holds the first
        // column, hence the + 1.
        int[] widths = { 3, 3, 1 };
        for (int t = 0; t < 3; t++) {
            XmlElement tbl = body.getElement("w:tbl", t);
            assertEquals(widths[t] + 1, tbl.getElement("w:tblGrid", 0).countElements("w:gridCol"));
            // Each table starts with r0c0, the repeated first column.
            assertTrue(new XmlDocumentText(tbl).text.startsWith("r0c0"));
        }
        // the tables are parted by a paragraph of near-zero line height
        assertEquals("w:p", body.getChild(1).getName());
        assertEquals("20", body.getChild(1).getElement("w:pPr", 0).getElement("w:spacing", 0).getAttribute("w:line"));

        // a short row caps only its own cells, and the split ends
        assertEquals(3, renderWord(wideTable(2), dir).countElements("w:tbl"));
    }

    /** The text of an element's runs, in order. */
    private static class XmlDocumentText {
        final String text;

        XmlDocumentText(XmlElement e) {
            StringBuilder sb = new StringBuilder();
            collect(e, sb);
            text = sb.toString();
        }

        private static void collect(XmlElement e, StringBuilder sb) {
            // Only w:t text is collected, depth first, so runs come out in document order.
            if ("w:t".equals(e.getName()))
                sb.append(e.getText());
            for (int i = 0; i < e.getChildCount(); i++)
                collect(e.getChild(i), sb);
        }
    }

    @Test
    void breakRules(@TempDir File dir) throws Exception {
        // a skipped page break writes nothing; a kept one a paragraph holding one page break
        RdPageBreakItem skipped = new RdPageBreakItem();
        skipped.setSkipped(true);
        // The item writes nothing, not even an empty paragraph.
        assertEquals(0, renderWord(skipped, dir).getChildCount());
        assertEquals("page", renderWord(new RdPageBreakItem(), dir).getElement("w:p", 0)
            .getElement("w:r", 0).getElement("w:br", 0).getAttribute("w:type"));

        // the last group drops its blank trailing paragraphs
        RdItem root = new RdItem("RDReport");
        root.add(new LeafNode("Intro", 0));
        // The blank second paragraph and the trailing spacing item are what must be dropped; the
        // flow then ends right after "Closing".
        RdGroupItem group = paragraphs("Closing", " ");
        group.add(new RdSpacingItem(2));
        root.add(group);
        PageContext context = new PageContext(new ExportContext(new ReportInfo()), root, dir);
        // Without a page break the whole report is in the first and only FO file.
        String fo = read(new PagesToFilesRenderer().renderPages(new Bookmark(), context)[0]);
        assertTrue(fo.contains("Closing</fo:inline></fo:block></fo:flow>"));

        // a free-style page ending the report keeps its text, without the break after it
        root = new RdItem("RDReport");
        root.add(new LeafNode("Intro", 0));
        RdRegion region = new RdRegion(10, 10, 10, "Last page");
        root.add(new RdSectionWrapper(new RdSection(false, false, new RdRegion[] { region }, null)));
        context = new PageContext(new ExportContext(new ReportInfo()), root, dir);
        fo = read(new PagesToFilesRenderer().renderPages(new Bookmark(), context)[0]);
        assertTrue(fo.contains("Last page"));
        // The free-style page still starts on a page of its own.
        assertTrue(fo.contains("break-before=\"page\""));
        assertFalse(fo.contains("break-after"));

        // in Word a generated cover page keeps its page to itself, also as the only section
        root = new RdItem("RDReport");
        root.add(new RdSectionWrapper(new RdSection(true, false, new RdRegion[] { new RdRegion(50, 100, 30, "Title") }, null)));
        root.add(new LeafNode("Intro", 0));
        XmlElement body = DocxFormat.createBody(new XmlDocument());
        GroupItemHandler2.handleAll(root, body, new RenderContext2(new RdDocument(new ReportInfo(), root), dir));
        // Paragraph 1, the one after the cover text, holds the page break that keeps the cover
        // alone.
        assertEquals("page", body.getElement("w:p", 1).getElement("w:r", 0).getElement("w:br", 0).getAttribute("w:type"));
    }
}
