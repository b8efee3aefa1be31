package app.ui;

/**
 * The steps of a level.
 */
public interface StepList {
    /**
     * The steps of this level only. Deeper steps come through StepRow.getSubSteps.
     */
    StepRow[] getRows();
}
