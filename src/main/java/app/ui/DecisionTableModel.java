package app.ui;

/**
 * A decision table as its published page shows it: the width of the label column, the rules as
 * columns, and the condition and action rows with their escaped text and values.
 */
public class DecisionTableModel {
    /**
     * The label column's width while the editor has not set one.
     */
    private static final int DEFAULT_LABEL_WIDTH = 200;

    /**
     * A rule's width while the editor has not laid it out: a table column's default.
     */
    private static final int DEFAULT_RULE_WIDTH = 75;

    private final DecisionTableElement table;

    public DecisionTableModel(DecisionTableElement table) {
        this.table = table;
    }

    public int getLabelWidth() {
        return table.getEditorWidth() > 0 ? table.getEditorWidth() : DEFAULT_LABEL_WIDTH;
    }

    public DecisionTableColumn[] getColumns() {
        ModelElement[] rules = table.getRules();
        DecisionTableColumn[] columns = new DecisionTableColumn[rules.length];
        for (int i = 0; i < rules.length; i++) {
            int width = ((ColumnElement) rules[i]).getWidth();
            columns[i] = new DecisionTableColumn(width > 0 ? width : DEFAULT_RULE_WIDTH);
        }
        return columns;
    }

    public DecisionRule[] getConditions() {
        return rows(table.getConditions());
    }

    public DecisionRule[] getActions() {
        return rows(table.getActions());
    }

    private DecisionRule[] rows(ModelElement[] elements) {
        ModelElement[] rules = table.getRules();
        DecisionRule[] rows = new DecisionRule[elements.length];
        for (int i = 0; i < elements.length; i++) {
            String[] values = new String[rules.length];
            for (int j = 0; j < rules.length; j++) {
                values[j] = HtmlText.escape(table.getValue(elements[i], rules[j]));
            }
            rows[i] = new DecisionRule(HtmlText.escape(elements[i].getName()), values);
        }
        return rows;
    }
}
