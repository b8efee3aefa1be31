package app.ui;

import javax.swing.text.JTextComponent;

/**
 * Styles a pane's text field: editable only where the pane lets the user change it.
 */
class TextFieldStyler {
    static void apply(JTextComponent field, PaneStyler styler) {
        // Can only turn editing off: a field that is already read-only stays so.
        field.setEditable(field.isEditable() && styler.isSelectable());
    }
}
