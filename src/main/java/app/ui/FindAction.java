package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;

/**
 * The Find button: shows or hides the find panel, and puts the cursor in its search field.
 * In a model validator text tab (Ctrl+F) it asks for a text and selects its first occurrence.
 */
class FindAction extends AbstractAction {
    final DiagramPane view;
    final ModelValidatorFrame frame;
    final JTextArea textArea;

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

    public void actionPerformed(ActionEvent e) {
        if (textArea != null) {
            String text = JOptionPane.showInputDialog(frame, "Find", textArea.getClientProperty(FindNextAction.TEXT));
            if (text != null && text.length() > 0) {
                textArea.putClientProperty(FindNextAction.TEXT, text);
                FindNextAction.find(frame, textArea, 0);
            }
            return;
        }
        boolean shown = view.getFindButton().isSelected();
        view.getFindPanel().setVisible(shown);
        view.revalidate();
        if (shown) {
            view.getSearchField().requestFocusInWindow();
        }
    }
}
