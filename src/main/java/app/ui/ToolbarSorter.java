package app.ui;

import java.util.ArrayList;
import java.util.Arrays;

import org.openide.loaders.DataFolder;
import org.openide.loaders.DataObject;

/**
 * Orders the toolbar folders: moves one folder to an index among its siblings.
 */
public class ToolbarSorter {
    private static ToolbarSorter instance;

    public static ToolbarSorter getInstance() {
        if (instance == null) {
            instance = new ToolbarSorter();
        }
        return instance;
    }

    /**
     * The children in their order with the folder moved to the index (or last, past the end).
     */
    public DataObject[] sort(DataObject[] children, DataFolder folder, int index) {
        ArrayList order = new ArrayList(Arrays.asList(children));
        // Takes the folder out if it is present, so it is not listed twice.
        order.remove(folder);
        // The index is clamped to 0..size after the removal. With 4 other children, index 9 puts
        // the folder last (at 4) and -1 puts it first.
        order.add(Math.max(0, Math.min(index, order.size())), folder);
        return (DataObject[]) order.toArray(new DataObject[order.size()]);
    }
}
