package app.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Edits the choices of an enumeration tag definition, one a line; OK (result 0) gives them to the
 * row, Cancel (2) keeps the old ones.
 */
public class EnumerationEditor extends DialogContent {
    private final JTextArea values = new JTextArea(10, 30);

    public EnumerationEditor(TaggedValueDefinitionsPanel panel, final TagDefinitionRow row) {
        Messages m = Messages.getInstance();
        setTitle(m.getString("Edit Enumeration"));
        setLayout(new BorderLayout(6, 6));
        setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        String[] current = row.getEnumeration();
        // A row without choices shows an empty text.
        values.setText(current == null ? "" : String.join("\n", current));
        // The whole sentence, with the row's name in it, is the message key.
        add(new JLabel(m.getString("Values of " + row.getName() + ", one a line:")), BorderLayout.NORTH);
        add(new JScrollPane(values), BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton ok = new JButton(m.getString("OK"));
        ok.addActionListener(e -> {
            // The choices reach the row before the dialog closes with 0.
            row.setEnumeration(getValues());
            close(0);
        });
        JButton cancel = new JButton(m.getString("Cancel"));
        // Cancel closes with 2 and leaves the row as it was.
        cancel.addActionListener(e -> close(2));
        buttons.add(ok);
        buttons.add(cancel);
        add(buttons, BorderLayout.SOUTH);
    }

    /**
     * The non-empty lines, trimmed.
     */
    public String[] getValues() {
        List list = new ArrayList();
        // Split on "\n" only; a trailing "\r" goes with the trim. Blank lines are dropped,
        // duplicates kept in order, and an empty text gives no values.
        String[] lines = values.getText().split("\n");
        for (int i = 0; i < lines.length; i++) {
            if (lines[i].trim().length() > 0) {
                list.add(lines[i].trim());
            }
        }
        return (String[]) list.toArray(new String[list.size()]);
    }

    JTextArea getTextArea() {
        return values;
    }
}
