/*
 * Supplies label text for matrix items and sub-diagram owners, unwrapping sequence items first and
 * caching each formatted name by element id. SequenceGroup hands this provider to
 * Collections.sort, so it serves as the comparator there, and clearCache is called before each
 * sort so names are formatted afresh.
 */
package app.ui;

import java.util.Hashtable;

class DiagramLabelProvider extends BaseLabelFormatter {
    /**
     * One table serves both element kinds, keyed by id alone.
     */
    private Hashtable labelCache = new Hashtable();
    final NavigationControls navigator;

    DiagramLabelProvider(NavigationControls navigator) {
        this.navigator = navigator;
    }

    @Override
    protected String getLabel(Object element) {
        if (element instanceof SequenceItem) {
            // Sequence items are unwrapped, so a wrapper and its item get the same label.
            element = ((SequenceItem)element).getItem();
        }
        if (element instanceof MatrixItem) {
            MatrixItem item = (MatrixItem)element;
            String id = item.getId();
            Object result = labelCache.get(id);
            if (result != null) {
                return (String)result;
            }
            NameFormatter.prepare();
            String formatted = NameFormatter.format(item);
            // A null format result is cached as an empty string, so the next call finds a non-null
            // entry and skips formatting.
            if (formatted == null) {
                labelCache.put(id, "");
                return "";
            }
            labelCache.put(id, formatted);
            return formatted;
        }
        else if (element instanceof SubDiagramOwner) {
            SubDiagramOwner o = (SubDiagramOwner)element;
            String id = o.getId();
            Object result = labelCache.get(id);
            if (result != null) {
                return (String)result;
            }
            NameFormatter.prepare();
            String formatted = NameFormatter.format(o);
            if (formatted == null) {
                labelCache.put(id, "");
                return "";
            }
            labelCache.put(id, formatted);
            return formatted;
        }
        // Anything else falls back to the base formatter without touching the cache.
        return super.getLabel(element);
    }

    public void clearCache() {
        labelCache.clear();
    }
}

//
// Local Variables:
// mode: java
// End:
//
