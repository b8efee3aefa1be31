package app.ui;

/**
 * A test case ("TestCase"): its steps.
 */
public class TestCaseElement extends ModelElement {
    public ExpectationList getExpectationList(boolean create) {
        // A null list gives null rather than an empty ExpectationList.
        MetaModelElementCollection list = list("steps", create);
        return list == null ? null : new ExpectationList(list);
    }
}
