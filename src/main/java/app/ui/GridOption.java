package app.ui;

/**
 * An option of a grid shown as a check box, by its label.
 */
public class GridOption {
    private final String label;
    /**
     * Whether the check box starts checked; in getSpecs only Name starts checked.
     */
    private final boolean defaultSelected;

    public GridOption(String label, boolean defaultSelected) {
        this.label = label;
        this.defaultSelected = defaultSelected;
    }

    public String getLabel() {
        return label;
    }

    public boolean isDefaultSelected() {
        return defaultSelected;
    }
}
