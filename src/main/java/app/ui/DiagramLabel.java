package app.ui;

/**
 * The label of a relationship-matrix cell: the relation's model type, its stereotype names, an icon
 * path and caption for the relation kind, the id of the end the cell is read from, and whether it
 * was found through a derived path rather than a direct relation.
 */
public class DiagramLabel {
    public final String modelType;

    /**
     * The array is the caller's own, not copied.
     */
    public final String[] stereotypes;

    public final String icon;

    public final String caption;

    public final String endId;

    /**
     * True for a derived path, false for a direct relation.
     */
    public final boolean derived;

    public DiagramLabel(String modelType, String[] stereotypes, String icon, String caption, String endId,
            boolean derived) {
        this.modelType = modelType;
        this.stereotypes = stereotypes;
        this.icon = icon;
        this.caption = caption;
        this.endId = endId;
        this.derived = derived;
    }
}
