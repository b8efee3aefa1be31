/*
 * Posted to the event queue by DecisionTableEditor.showTables, so it runs after the newly added
 * tables exist. It sizes the action table's first column from the rule table header's preferred
 * width and spreads that width evenly over the decision table's column elements. It then selects
 * and starts editing the first cell of the condition row for the table's first column, if that row
 * is in the condition table's row model. Finally it lays out the editor again.
 */
package app.ui;

import java.util.Iterator;

import javax.swing.table.TableColumnModel;

class ColumnWidthUpdater implements Runnable {
    final DecisionTableEditor editor;
    ColumnWidthUpdater(DecisionTableEditor editor) {
        this.editor = editor;
    }
    public void run() {
        DecisionTableElement decisionTable = this.editor.element.getDecisionTable();
        // A new table has no rows yet: then no cell is edited.
        RowEntry rowEntry = decisionTable.getColumns().isEmpty() ? null : this.editor.tablePanel.findRowEntry(decisionTable.getColumns().get(0));
        ActionTable actionTable = this.editor.tablePanel.getActionTable();
        // 1.2 times the rule header's preferred width, truncated; a 200-pixel header gives 240.
        int headerWidth = (int)(this.editor.tablePanel.getRuleSection().getRuleTable().getHeaderComponent().getPreferredSize().width * 1.2);
        TableColumnModel columnModel = actionTable.getColumnModel();
        if (columnModel.getColumnCount() > 0) {
            columnModel.getColumn(0).setPreferredWidth(headerWidth);
        }
        MetaModelElementCollection modelElements = decisionTable.getModelElements(false);
        if (modelElements != null) {
            int elementCount = modelElements.metaModelElementCount();
            if (elementCount > 0) {
                // Integer division drops the remainder, e.g. 240 over 7 elements gives 34 each;
                // the count check above keeps this from dividing by zero.
                int columnWidth = headerWidth / elementCount;
                Iterator iterator = modelElements.iterator();
                if (iterator != null) {
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        if (element instanceof ColumnElement) {
                            ((ColumnElement) element).setWidth(columnWidth);
                        }
                    }
                }
            }
        }
        ConditionTable conditionTable = this.editor.tablePanel.getConditionTable();
        int indexOf = conditionTable.getRowModel().indexOf(rowEntry);
        // Only a row found in the row model is selected and edited; a negative index skips this
        // whole step.
        if (indexOf >= 0) {
            conditionTable.getSelectionModel().setSelectionInterval(indexOf, indexOf);
            conditionTable.getColumnModel().getSelectionModel().setSelectionInterval(0, 0);
            conditionTable.editCellAt(indexOf, 0);
            this.editor.tablePanel.sync();
        }
        // Runs whether or not a cell was put into edit mode, so the new column widths are laid out
        // in both cases.
        this.editor.doLayout();
    }
}
