package app.ui;

/**
 * What a diagram pane shows: its grid diagram, and whether the user may change it.
 */
public class PaneContext {
    private final GridDiagram diagram;
    /**
     * False makes the pane read-only; fixed when the context is made.
     */
    private final boolean writable;

    public PaneContext(GridDiagram diagram, boolean writable) {
        this.diagram = diagram;
        this.writable = writable;
    }

    public GridDiagram getDiagram() {
        return diagram;
    }

    public boolean isWritable() {
        return writable;
    }
}
