package app.ui;

/**
 * A model element that holds steps (a test or flow of events), as a tooltip lists them.
 */
public interface StepModel extends Model {
    StepList getSteps();
}
