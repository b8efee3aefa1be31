package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * A details row of a text, integer or real tagged value: a field written on Enter or when it
 * loses the focus.
 */
public class TextSection extends DetailSection {
    private final JTextField field = new JTextField(20);

    private final FlagHolder updating;

    private TextSection(TaggedValueDefinition2 definition, TaggedValueOwner owner, PropertyHandler propertyHandler,
            FlagHolder updating, boolean readOnly) {
        super(definition, owner, propertyHandler, readOnly);
        this.updating = updating;
        // A read-only row still shows its value; only typing into it is blocked.
        field.setEditable(!readOnly);
        // Enter stores the text, and so does leaving the field, so a change is kept even without
        // Enter.
        field.addActionListener(e -> commit());
        field.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                commit();
            }
        });
        update();
    }

    public static DetailSection create(TaggedValueDefinition2 definition, TaggedValueOwner owner, int type,
            ComponentHolder holder, PropertyHandler propertyHandler, FlagHolder updating, boolean readOnly,
            ChangeHandler changeHandler) {
        return new TextSection(definition, owner, propertyHandler, updating, readOnly);
    }

    public JComponent getEditorComponent() {
        return field;
    }

    protected void show(String text) {
        field.setText(text);
    }

    private void commit() {
        // Nothing is stored while the shared updating flag is set, even on a focus loss.
        if (!updating.getFlag()) {
            store(field.getText());
        }
    }
}
