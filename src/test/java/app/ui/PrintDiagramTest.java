package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import org.junit.jupiter.api.Test;

/**
 * File > Print...: the diagram area's diagram laid out over pages, printed into an image.
 */
class PrintDiagramTest {

    private static ContentNode diagram() {
        ContentNode diagram = new ModelSession(new ProjectContext()).createDiagram("ClassDiagram");
        // The shape's right and bottom edges reach 980 and 380.
        diagram.createShape("Class").setLayout(new Rectangle(10, 10, 970, 370));
        return diagram;
    }

    @Test
    void printsTwoByTwoPagesIntoAnImage() throws Exception {
        PageSetup setup = new PageSetup(new PageFormat());
        setup.setGridSize(2, 2);
        Book book = PrintDiagramAction.createBook(diagram(), setup, new EditorView());
        // A 2 x 2 grid gives four pages, numbered 0 to 3.
        assertEquals(4, book.getNumberOfPages());

        // One pixel per point of a 612 x 792 page.
        BufferedImage image = new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setClip(0, 0, 612, 792);
        assertEquals(Printable.PAGE_EXISTS, book.getPrintable(0).print(g, book.getPageFormat(0), 0));
        g.dispose();
        // The shape's border crosses the first page's area below its header.
        int dark = 0;
        // Only the blue channel is tested. Below 128 counts as dark.
        for (int y = 82; y < 710; y++) {
            dark += (image.getRGB(300, y) & 0xff) < 128 ? 1 : 0;
        }
        assertTrue(dark > 0);

        DocumentPrinter printer = new DocumentPrinter(new ContentRenderer(diagram()), setup, new EditorView());
        g = image.createGraphics();
        g.setClip(0, 0, 612, 792);
        // Index 4 is one past the last page, so nothing is printed.
        assertEquals(Printable.NO_SUCH_PAGE, new PagePrinter(printer, 4).print(g, new PageFormat(), 0));
        g.dispose();
    }

    @Test
    void scaleDecidesThePageCount() {
        PageSetup setup = new PageSetup(new PageFormat());
        DocumentPrinter printer = new DocumentPrinter(new ContentRenderer(diagram()), setup, new EditorView());
        // 1000 x 400 at 100% on a letter page's 466-point width: three columns, one row.
        assertEquals(3, printer.getColumns() * printer.getRows());
        // At 40%, 1000 points become 400, which fits the 466-point width: one column.
        setup.setScale(0.4f);
        // The page counts are recomputed here after the scale changes.
        printer.refreshLayout();
        assertEquals(1, printer.getColumns() * printer.getRows());
    }
}
