package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;

/**
 * Ctrl+K in a model validator text tab: selects the next occurrence of the text last found
 * (Ctrl+F).
 */
class FindNextAction extends AbstractAction {
    static final String TEXT = "findText";

    private final ModelValidatorFrame frame;
    private final JTextArea textArea;

    FindNextAction(ModelValidatorFrame frame, JTextArea textArea) {
        this.frame = frame;
        this.textArea = textArea;
    }

    public void actionPerformed(ActionEvent e) {
        // Does nothing until a Ctrl+F search has stored a text.
        if (textArea.getClientProperty(TEXT) != null) {
            // Starting at the selection end skips the match now selected: with "ab" selected at 4
            // to 6, the search goes on from 6.
            find(frame, textArea, textArea.getSelectionEnd());
        }
    }

    /**
     * Selects the first occurrence at or after from; says so when there is none.
     */
    static void find(ModelValidatorFrame frame, JTextArea textArea, int from) {
        String text = (String) textArea.getClientProperty(TEXT);
        // Case sensitive, and no wrapping: past the last match it reports not found.
        int index = textArea.getText().indexOf(text, from);
        if (index < 0) {
            JOptionPane.showMessageDialog(frame, "\"" + text + "\" not found.");
        }
        else {
            textArea.select(index, index + text.length());
        }
    }
}
