package app.ui;

/**
 * A step of a test case ("TestCaseStep"): name, procedure, expected results and sub-steps.
 */
public class ExpectationItem extends ModelElement {
    public ExpectationList getExpectationList(boolean create) {
        // With create false this is null when the step has no "steps" list yet.
        MetaModelElementCollection list = list("steps", create);
        return list == null ? null : new ExpectationList(list);
    }
}
