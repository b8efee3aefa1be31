package app.ui;

/**
 * A step: its name, procedure, expected results and sub-steps.
 */
public interface StepRow {
    String getNickname();

    String getProcedure();

    String getExpected();

    /**
     * Sub-steps form the next level, which can nest further.
     */
    StepList getSubSteps();
}
