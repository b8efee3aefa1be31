package app.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * The tables of a decision table editor: the label column (ConditionTable) on the left, and on
 * the right the rule heading (RuleTable) over the values (ActionTable). It adds, moves and
 * deletes rows and rules in the node's decision table and keeps the three tables in step.
 */
class TableSplitPanel extends JPanel {
    static final int DEFAULT_FONT_SIZE = 18;

    final DiagramNode node;

    private final DecisionTableElement decisionTable;

    private final ConditionTable conditionTable;

    private final ActionTable actionTable;

    private final RuleTable ruleTable;

    private final RuleSection ruleSection;

    private Component focusOwner;

    TableSplitPanel(DiagramNode node) {
        super(new BorderLayout());
        this.node = node;
        this.decisionTable = node.getDecisionTable();
        conditionTable = new ConditionTable(this);
        // The label column keeps a set width instead of filling the panel. sync sets it to the
        // editor width.
        conditionTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        actionTable = new ActionTable(this);
        ruleTable = new RuleTable(this);
        ruleSection = new RuleSection(ruleTable);
        JPanel labels = new JPanel(new BorderLayout());
        // The label column's header sits above it. sync gives the header the rule heading's height
        // so the rows line up.
        labels.add(conditionTable.getTableHeader(), BorderLayout.NORTH);
        labels.add(conditionTable, BorderLayout.CENTER);
        JPanel values = new JPanel(new BorderLayout());
        values.add(ruleSection, BorderLayout.NORTH);
        values.add(actionTable, BorderLayout.CENTER);
        add(labels, BorderLayout.WEST);
        add(values, BorderLayout.CENTER);
        // Registered with the font service here and removed in dispose.
        EditorServices.getInstance().getFontService().addPanel(this);
        // The tables are filled before their fonts and widths are set. Both steps end in sync.
        reload();
        applyFontSize();
    }

    DecisionTableElement getDecisionTable() {
        return decisionTable;
    }

    ConditionTable getConditionTable() {
        return conditionTable;
    }

    ActionTable getActionTable() {
        return actionTable;
    }

    RuleSection getRuleSection() {
        return ruleSection;
    }

    Component getFocusedComponent() {
        return focusOwner;
    }

    void setFocusOwner(Component focusOwner) {
        this.focusOwner = focusOwner;
    }

    private void reload() {
        conditionTable.reload();
        actionTable.reload();
        ruleTable.reload();
        // Lays out again after every reload, since the rows and rules may have changed.
        sync();
    }

    void rowsChanged() {
        // conditionTable receives this panel while the constructor runs. At that point actionTable
        // is still null.
        if (actionTable != null) {
            actionTable.rowsChanged();
        }
    }

    /**
     * Tells the project the table changed, when notify.
     */
    void changed(boolean notify) {
        // With notify false, the project is not told of the change.
        ProjectManager2 manager = notify ? node.getProjectManager() : null;
        if (manager != null) {
            manager.notifyChanged(node);
        }
    }

    RowEntry addEntry(String kind, boolean notify) {
        // Reloads before the lookup so the new element already has an entry. The result is null if
        // no entry shows it.
        ModelElement element = decisionTable.add(kind);
        reload();
        changed(notify);
        return findRowEntry(element);
    }

    /**
     * The entry that shows the given row or rule element, or null.
     */
    RowEntry findRowEntry(Object element) {
        // Searches label rows and then rules, comparing elements by identity.
        List entries = new ArrayList(conditionTable.getRowModel());
        entries.addAll(actionTable.getRules());
        for (Object entry : entries) {
            if (((RowEntry) entry).element == element) {
                return (RowEntry) entry;
            }
        }
        return null;
    }

    /**
     * Selects a row of the label column, or a rule.
     */
    void moveSelection(RowEntry entry) {
        if (entry == null) {
            return;
        }
        if (entry.isRule()) {
            // A rule's column in the heading is its index among the rules.
            int column = actionTable.getRules().indexOf(entry);
            ruleTable.setColumnSelectionInterval(column, column);
            ruleTable.requestFocusInWindow();
        } else {
            int row = conditionTable.getRowModel().indexOf(entry);
            conditionTable.setRowSelectionInterval(row, row);
            conditionTable.scrollRectToVisible(conditionTable.getCellRect(row, 0, true));
            conditionTable.requestFocusInWindow();
        }
    }

    /**
     * Moves the selected row by the given number of places among its kind, keeping it selected.
     */
    void moveSelection(int offset) {
        RowSelection selection = getSelectedRow();
        // Reloads and notifies only when move reports a change. The reload replaces the entries,
        // so the moved one is found again by its element.
        if (selection != null && decisionTable.move(selection.entry.element, offset)) {
            reload();
            changed(true);
            moveSelection(findRowEntry(selection.entry.element));
        }
    }

    RowSelection getSelectedRow() {
        int row = conditionTable.getSelectedRow();
        if (row < 0) {
            return null;
        }
        RowEntry entry = (RowEntry) conditionTable.getRowModel().get(row);
        // The index counts only siblings of the same model type. The loop relies on the element
        // being among them.
        ModelElement[] kind = decisionTable.toChildrenArray(entry.element.getModelType());
        int index = 0;
        while (kind[index] != entry.element) {
            index++;
        }
        return new RowSelection(entry, index, kind.length);
    }

    boolean hasSelection() {
        return conditionTable.getSelectedRowCount() > 0 || ruleTable.getSelectedColumnCount() > 0;
    }

    /**
     * Deletes the selected rules when the focus is in the rule heading, otherwise the selected
     * rows of the label column.
     */
    void deleteRows() {
        // Ends edits first, so no editor is left on a row that is about to be removed.
        release();
        // Elements are collected before any delete, since the selected indices refer to the tables
        // as they are now.
        List doomed = new ArrayList();
        // The focus owner decides what is deleted. Inside the rule heading, rules are deleted.
        // Anywhere else, or with no focus owner, label rows are deleted.
        if (focusOwner != null && SwingUtilities.isDescendingFrom(focusOwner, ruleSection)) {
            int[] columns = ruleTable.getSelectedColumns();
            for (int i = 0; i < columns.length; i++) {
                doomed.add(((RowEntry) actionTable.getRules().get(columns[i])).element);
            }
        } else {
            int[] rows = conditionTable.getSelectedRows();
            for (int i = 0; i < rows.length; i++) {
                doomed.add(((RowEntry) conditionTable.getRowModel().get(rows[i])).element);
            }
        }
        // With nothing selected there is no reload and no change notice.
        if (!doomed.isEmpty()) {
            for (Object element : doomed) {
                ((ModelElement) element).delete();
            }
            reload();
            changed(true);
        }
    }

    /**
     * Gives the tables the decision table's font size.
     */
    void applyFontSize() {
        // The element stores an offset from 18, so an offset of 2 gives 20.
        float size = DEFAULT_FONT_SIZE + decisionTable.getFontSize();
        DecisionTableEditor.setTableFontSize(conditionTable, size);
        DecisionTableEditor.setTableFontSize(actionTable, size);
        DecisionTableEditor.setTableFontSize(ruleTable, size);
        sync();
    }

    /**
     * Lays the tables out in step: the label column as wide as the editor width, each rule as
     * wide as its element says, the rule heading over the values.
     */
    void sync() {
        int editorWidth = decisionTable.getEditorWidth();
        // A width of 0 or less keeps the current label width.
        if (editorWidth > 0) {
            conditionTable.getColumnModel().getColumn(0).setPreferredWidth(editorWidth);
        }
        List rules = actionTable.getRules();
        // Stops at the shorter of the rule list and the column count, so a mismatch never indexes
        // past either.
        for (int i = 0; i < rules.size() && i < actionTable.getColumnCount(); i++) {
            int width = ((ColumnElement) ((RowEntry) rules.get(i)).element).getWidth();
            // A rule width of 0 or less keeps the column's current width.
            if (width > 0) {
                actionTable.getColumnModel().getColumn(i).setPreferredWidth(width);
            }
            // The heading column always copies the value column's width, so the two stay aligned.
            ruleTable.getColumnModel().getColumn(i).setPreferredWidth(actionTable.getColumnModel().getColumn(i).getPreferredWidth());
        }
        // Matches the header height to the rule heading so label rows line up with value rows.
        conditionTable.getTableHeader().setPreferredSize(new Dimension(conditionTable.getPreferredSize().width,
                ruleSection.getPreferredSize().height));
        revalidate();
        repaint();
    }

    /**
     * Ends any edit in progress in the tables.
     */
    void release() {
        if (conditionTable.isEditing()) {
            // getCellEditor is only set while editing, which the isEditing check ensures.
            conditionTable.getCellEditor().stopCellEditing();
        }
        actionTable.stopEditing();
    }

    void dispose() {
        // Ends edits before the panel stops receiving font changes.
        release();
        EditorServices.getInstance().getFontService().removePanel(this);
    }
}
