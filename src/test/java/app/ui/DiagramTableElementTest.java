package app.ui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class DiagramTableElementTest {

    @Test
    void changesOnlyOnNewValuesAndStoresWhatIsSet() throws Exception {
        DiagramTableElement table = new DiagramTableElement();
        List events = new ArrayList();
        table.addPropertyListener(events::add);
        table.setRows(new String[] {"a", "b"});
        // An array equal to the current rows fires no event, even as a new instance.
        table.setRows(new String[] {"a", "b"});
        table.setStringArrayProperty("rowIds", new String[] {"r1", "r2"});
        table.setColumnWidths(new int[] {40, 60});
        // One event each from the first setRows, the row ids and the column widths.
        assertEquals(3, events.size());

        ElementInfo info = table.save(new ElementWriter());
        DiagramTableElement loaded = new DiagramTableElement();
        loaded.load(info, new ElementReader(new ModelSession(null)));
        assertArrayEquals(new String[] {"a", "b"}, loaded.getRows());
        assertArrayEquals(new String[] {"r1", "r2"}, loaded.getStringArrayProperty("rowIds"));
        assertArrayEquals(new int[] {40, 60}, loaded.getIntArrayProperty("_columnWidths"));
        // Columns that were never set load back as null.
        assertNull(loaded.getColumns());

        DiagramTableElement copy = new DiagramTableElement();
        table.copyTo(copy);
        assertArrayEquals(table.getRowIds(), copy.getRowIds());
        // The copy holds an equal array of its own, not the same one.
        assertNotSame(table.getRowIds(), copy.getRowIds());
    }
}
