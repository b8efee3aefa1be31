package app.ui;

import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * The grid's filter: a label and the text field whose text the rows' names must hold.
 */
class FilterFields {
    final JLabel filterLabel;
    final JTextField filterField = new JTextField(15);

    FilterFields(String label, DiagramPane view) {
        filterLabel = new JLabel(label);
        // Ties the label to the field for its mnemonic and for accessibility.
        filterLabel.setLabelFor(filterField);
    }
}
