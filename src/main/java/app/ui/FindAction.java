package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextArea;

/**
 * The Find button: shows or hides the find panel, and puts the cursor in its search field.
 * In a model validator text tab (Ctrl+F) it asks for a text and selects its first occurrence.
 * In an attribute table (Ctrl+F) it asks for a text and selects the next row whose name holds it.
 */
class FindAction extends AbstractAction {
    final DiagramPane view;
    final ModelValidatorFrame frame;
    final JTextArea textArea;

    AttributeTableModel model;

    JTable table;

    FindAction(GridDiagramPaneBuilder builder, DiagramPane view) {
        this.view = view;
        this.frame = null;
        this.textArea = null;
    }

    FindAction(ModelValidatorFrame frame, JTextArea textArea) {
        this.view = null;
        this.frame = frame;
        this.textArea = textArea;
    }

    FindAction(AttributeTablePanel owner, AttributeTableModel model, JTable table) {
        this.view = null;
        this.frame = null;
        this.textArea = null;
        this.model = model;
        this.table = table;
    }

    /**
     * The table case wins over the text area case, and the find panel is toggled only when neither
     * is set.
     */
    public void actionPerformed(ActionEvent e) {
        if (table != null) {
            // Cancel gives null and does nothing. An empty text is contained in every name, so it
            // selects the next row.
            String text = JOptionPane.showInputDialog(table, "Find:");
            if (text != null) {
                findNext(text);
            }
            return;
        }
        if (textArea != null) {
            // The dialog starts with the text last searched. Cancel or an empty answer keeps that
            // text.
            String text = JOptionPane.showInputDialog(frame, "Find", textArea.getClientProperty(FindNextAction.TEXT));
            if (text != null && text.length() > 0) {
                textArea.putClientProperty(FindNextAction.TEXT, text);
                // A new search always starts at the top of the text, not at the caret.
                FindNextAction.find(frame, textArea, 0);
            }
            return;
        }
        // The panel follows the button's selected state, so the two stay in step.
        boolean shown = view.getFindButton().isSelected();
        view.getFindPanel().setVisible(shown);
        // Needed so the layout makes or takes back room for the panel.
        view.revalidate();
        if (shown) {
            view.getSearchField().requestFocusInWindow();
        }
    }

    /**
     * Selects the first row after the selected one (going round) whose name holds the text,
     * ignoring case; false when none does.
     */
    boolean findNext(String text) {
        int count = model.getRowCount();
        String wanted = text.toLowerCase();
        for (int i = 1; i <= count; i++) {
            // With no row selected the search starts at row 0. With 5 rows and row 3 selected it
            // tries 4, 0, 1, 2, then 3 itself. With no rows the loop never runs, so there is no
            // modulo by zero.
            int row = (table.getSelectedRow() + i) % count;
            if (model.getName(row).toLowerCase().contains(wanted)) {
                table.setRowSelectionInterval(row, row);
                table.scrollRectToVisible(table.getCellRect(row, 1, true));
                return true;
            }
        }
        return false;
    }
}
