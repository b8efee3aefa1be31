package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;

/**
 * Files with no way in from the program: the attribute table and the background image loader.
 */
class UnjoinedPartsTest {

    @Test
    void attributeTableIndentsHidesNamespacesAndFinds() {
        // With no rows the panel shows a label instead of a table.
        assertTrue(new AttributeTablePanel(null, false).getComponent() instanceof JLabel);
        AttributeDescriptor[] rows = {new AttributeDescriptor(null, "xmi:id", "1", 0),
            new AttributeDescriptor(null, "uml:name", "Order", 2)};
        // The second argument is true here, and the cell below shows "name" for "uml:name".
        JScrollPane pane = (JScrollPane) new AttributeTablePanel(rows, true).getComponent();
        JTable table = (JTable) pane.getViewport().getView();
        JLabel cell = (JLabel) table.prepareRenderer(table.getCellRenderer(1, 1), 1, 1);
        assertEquals("name", cell.getText());
        // The row's last value, 2, shows as a left inset of 20 pixels.
        assertEquals(20, cell.getBorder().getBorderInsets(cell).left);
        FindAction find = (FindAction) table.getActionMap().get("Ctrl+F");
        // "NAM" matches the displayed "name", so the search ignores case and selects row 1.
        assertTrue(find.findNext("NAM"));
        assertEquals(1, table.getSelectedRow());
        assertFalse(find.findNext("zzz"));
        // The copy keeps the full "uml:name", with a tab between columns and a newline after each
        // row.
        assertEquals("uml:name\tOrder\n", find.model.copyText(new int[] {1}, true));
    }

    @Test
    void backgroundLoaderKeepsAnImageOnlyAtItsScale() {
        ContentNode diagram = new ModelSession(ProjectContext.getInstance()).createDiagram("ClassDiagram");
        BackgroundLoader loader = new BackgroundLoader(diagram, 2);
        // With no cache entry the loader loads the image afresh. At scale 2 it comes out 200
        // pixels wide.
        BackgroundLoader.runLoad(loader, null);
        CacheEntry entry = loader.cache.current();
        assertEquals(200, loader.image.getWidth());
        // An entry made at the same scale is reused as the very same image.
        BackgroundLoader.runLoad(loader, entry);
        assertSame(entry.getReference().get(), loader.image);
        BackgroundLoader other = new BackgroundLoader(diagram, 1);
        // An entry from scale 2 is not used at scale 1, so a new image is made.
        BackgroundLoader.runLoad(other, entry);
        assertNotSame(entry.getReference().get(), other.image);
        // Running the background task leaves the cache with no current entry.
        new BackgroundTask(new BackgroundActionListener(loader)).run();
        assertEquals(null, loader.cache.current());
    }
}
