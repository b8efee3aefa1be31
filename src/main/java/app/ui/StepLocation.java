package app.ui;

/**
 * Where a text selection lies in a step pane: the step's id and the selection's offsets from the
 * start of its row.
 */
public class StepLocation {
    public String stepId;

    /**
     * Offsets count from the start of the step's row, not the document.
     */
    public int startOffset;

    public int endOffset;
}
