package app.ui;

/**
 * A condition or action row of a published decision table: its text and its value under each
 * rule, in rule order, both as HTML.
 */
public class DecisionRule {
    private final String text;

    private final String[] values;

    public DecisionRule(String text, String[] values) {
        this.text = text;
        this.values = values;
    }

    public String getText() {
        return text;
    }

    public String[] getValues() {
        return values;
    }

    public String getValue(int index) {
        return values[index];
    }
}
