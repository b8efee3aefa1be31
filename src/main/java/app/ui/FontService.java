package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the open table editors of a font size change, so each takes its table's size; it keeps
 * the offset from the default size last set.
 */
public class FontService {
    private final List panels = new ArrayList();

    private int fontSize;

    public int getFontSize() {
        return fontSize;
    }

    public synchronized void setFontSize(int fontSize) {
        this.fontSize = fontSize;
        // Iterates over a copy, so a panel may add or remove itself while applying the size.
        for (Object panel : new ArrayList(panels)) {
            ((TableSplitPanel) panel).applyFontSize();
        }
    }

    /**
     * Only registered panels hear of size changes.
     */
    synchronized void addPanel(TableSplitPanel panel) {
        panels.add(panel);
    }

    synchronized void removePanel(TableSplitPanel panel) {
        panels.remove(panel);
    }
}
