package app.ui;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * The rule table with its caption above it, over the values of a decision table.
 */
class RuleSection extends JPanel {
    private final RuleTable ruleTable;

    RuleSection(RuleTable ruleTable) {
        super(new BorderLayout());
        this.ruleTable = ruleTable;
        // The caption goes north and the table takes the remaining space.
        add(ruleTable.getHeaderComponent(), BorderLayout.NORTH);
        add(ruleTable, BorderLayout.CENTER);
    }

    RuleTable getRuleTable() {
        return ruleTable;
    }
}
