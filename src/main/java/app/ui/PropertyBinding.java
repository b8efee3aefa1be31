package app.ui;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

/**
 * Binds a text field to a property of a diagram ("name" is the diagram's name): the field shows
 * it, and text the user types is stored and handed to the pane's refresh.
 */
class PropertyBinding implements DocumentListener {
    final ContentNode node;
    final String key;
    final JTextComponent field;
    final Runnable onChange;
    final FlagHolder guard;

    PropertyBinding(ContentNode node, String key, JTextComponent field, Runnable onChange, FlagHolder guard) {
        this.node = node;
        this.key = key;
        this.field = field;
        this.onChange = onChange;
        this.guard = guard;
        // Only "name" goes to the diagram's name; every other key is a stored property. A null
        // value shows as "".
        String value = "name".equals(key) ? node.getName() : node.getProperty(key);
        field.setText(value == null ? "" : value);
        // The listener is added after setText, so showing the initial value is not stored back.
        field.getDocument().addDocumentListener(this);
    }

    void store() {
        // While the guard's flag is set, document changes are not written to the diagram.
        if (guard.getFlag()) {
            return;
        }
        if ("name".equals(key)) {
            node.setName(field.getText());
        } else {
            node.setProperty(key, field.getText());
        }
        onChange.run();
    }

    public void insertUpdate(DocumentEvent e) {
        store();
    }

    public void removeUpdate(DocumentEvent e) {
        store();
    }

    /**
     * Attribute changes leave the text as it was, so nothing is stored.
     */
    public void changedUpdate(DocumentEvent e) {
    }
}
