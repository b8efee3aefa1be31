package app.ui;

/**
 * An exported element with the row key it got.
 */
public class ExportEntry {
    private final ModelElement element;
    private final String id;

    /**
     * The id is the row key the export made, not the element's own id.
     */
    public ExportEntry(ModelElement element, String id) {
        this.element = element;
        this.id = id;
    }

    public ModelElement getElement() {
        return element;
    }

    public String getId() {
        return id;
    }
}
