package app.ui;

/**
 * A cell of the relationship matrix, between a row element (source) and a column element
 * (target). A relation found between them marks it referenced; a referenced cell takes one label,
 * the first one given.
 */
public class DiagramEdge {
    private final MatrixItem source;

    private final MatrixItem target;

    private boolean referenced;

    /**
     * Null until a label is set.
     */
    private DiagramLabel label;

    /**
     * Source is the row element, target the column element; both are fixed for the cell's life.
     */
    public DiagramEdge(MatrixItem source, MatrixItem target) {
        this.source = source;
        this.target = target;
    }

    public MatrixItem getSource() {
        return source;
    }

    public MatrixItem getTarget() {
        return target;
    }

    public void setReferenced(boolean referenced) {
        this.referenced = referenced;
    }

    /**
     * True once a relation has marked the cell referenced.
     */
    public boolean isLabelable() {
        // The same flag setReferenced sets; an unreferenced cell is not to be labelled.
        return referenced;
    }

    public DiagramLabel getLabel() {
        return label;
    }

    public void setLabel(DiagramLabel label) {
        this.label = label;
    }
}
