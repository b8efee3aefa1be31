package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the {@link ExcelExtension}s of an Excel import: each reads its own sheet, then marks the
 * compared rows its sheet changes.
 */
public class ModificationTracker {
    /**
     * Holds ExcelExtension objects. Their order fixes the slot order in collectChanges and the
     * order in which changes are detected.
     */
    private final List extensions = new ArrayList();

    public ModificationTracker() {
        extensions.add(new TaggedValuesExtension());
    }

    /** Each extension's sheet: its index (-1 without one) and whether it was read. */
    public IndexedNode[] collectChanges(ModelTable table, NodeList rows, ImportSettings settings) {
        // One slot per extension in list order: slot i belongs to extension i.
        IndexedNode[] result = new IndexedNode[extensions.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = ((ExcelExtension) extensions.get(i)).findSection(table, rows, settings);
        }
        return result;
    }

    /**
     * Nothing needs to happen before rows are matched.
     */
    public void beforeCompare(NodeList rows, ModelSession session, ImportSettings settings) {
    }

    /** The rows are matched to their elements now, so the extensions can compare their values. */
    public void afterCompare(NodeList rows, ModelSession session, ImportSettings settings) {
        for (int i = 0; i < extensions.size(); i++) {
            ((ExcelExtension) extensions.get(i)).detectChanges(rows, session, settings);
        }
    }
}
