package app.ui;

import javax.swing.JComboBox;
import javax.swing.JComponent;

/**
 * A details row of a model element tagged value: a list of the project's elements (empty for
 * none); choosing one makes the tagged value refer to it.
 */
public class ChoiceSection extends DetailSection {
    private final JComboBox box = new JComboBox();

    private boolean showing;

    private ChoiceSection(TaggedValueDefinition2 definition, TaggedValueOwner owner, ProjectContext context,
            PropertyHandler propertyHandler, boolean readOnly) {
        super(definition, owner, propertyHandler, readOnly);
        // The empty string is the first entry so "none" can be chosen.
        box.addItem("");
        ModelElement[] elements = context.getSession().getAllElements();
        for (int i = 0; i < elements.length; i++) {
            // Internal and auxiliary elements are left out of the list.
            if (!(elements[i] instanceof InternalModelElement) && !(elements[i] instanceof AuxiliaryModelElement)) {
                box.addItem(elements[i]);
            }
        }
        box.setEnabled(!readOnly);
        // JComboBox also fires action events when the selection is set from code, so choose()
        // checks the showing flag.
        box.addActionListener(e -> choose());
        update();
    }

    public static DetailSection create(TaggedValueDefinition2 definition, TaggedValueOwner owner,
            ProjectContext context, FeatureType model, ComponentHolder holder, PropertyHandler propertyHandler,
            boolean readOnly) {
        return new ChoiceSection(definition, owner, context, propertyHandler, readOnly);
    }

    public JComponent getEditorComponent() {
        return box;
    }

    protected void show(String text) {
        TaggedValue value = UseCaseDetailsPanel.findTaggedValue(owner, definition);
        Object chosen = value == null ? null : value.getRawValue();
        // While showing is true, choose() ignores the action event that setSelectedItem raises.
        // The finally block resets the flag even if the selection throws.
        showing = true;
        try {
            // A raw value that is not a ModelElement, or no tagged value at all, shows as the
            // empty entry.
            box.setSelectedItem(chosen instanceof ModelElement ? chosen : "");
        } finally {
            showing = false;
        }
    }

    private void choose() {
        TaggedValue value = UseCaseDetailsPanel.findTaggedValue(owner, definition);
        Object chosen = box.getSelectedItem();
        // Identity comparison: choosing the element the value already refers to stores nothing.
        if (showing || readOnly || (value != null && value.getRawValue() == chosen)) {
            return;
        }
        // The value is made as text first, then turned into a reference to the chosen element.
        store(chosen instanceof ModelElement ? ((ModelElement) chosen).getName() : "");
        // The lookup is repeated because the earlier one was made before store and may have found
        // no tagged value. Choosing "" stores "" and clears the reference.
        value = UseCaseDetailsPanel.findTaggedValue(owner, definition);
        if (value != null) {
            value.setReference(chosen instanceof ModelElement ? (ModelElement) chosen : null);
        }
    }
}
