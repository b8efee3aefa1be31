package app.ui;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;

/**
 * A specification field whose property holds one of a fixed set of numbers, each shown by its
 * ChoiceOption's text. Shown, it is a combo box of the options, the element's value chosen.
 */
public class SelectionPropertyItem extends PropertyItem {
    private final List options = new ArrayList();

    public void addOption(ChoiceOption option) {
        options.add(option);
    }

    public ChoiceOption[] getOptions() {
        return (ChoiceOption[]) options.toArray(new ChoiceOption[options.size()]);
    }

    public Component createComponent(final ModelElement element, List changes) {
        final String property = getName();
        final JComboBox box = new JComboBox(getOptions());
        boolean editable = element != null && property != null;
        if (editable) {
            // When no option has the stored value, the box keeps its first option chosen. When
            // several have it, the last one is chosen.
            int value = element.getModelPropertyAsInt(property);
            for (int i = 0; i < options.size(); i++) {
                if (((ChoiceOption) options.get(i)).getValue() == value) {
                    box.setSelectedIndex(i);
                }
            }
            // The value is written only when the caller runs the change. It is written only if
            // another option was chosen, compared by identity.
            final Object old = box.getSelectedItem();
            changes.add((Runnable) () -> {
                if (box.getSelectedItem() != old && box.getSelectedItem() != null) {
                    element.setModelPropertyAsInt(property, ((ChoiceOption) box.getSelectedItem()).getValue());
                }
            });
        }
        // Without an element or a property the box is disabled and adds nothing to changes.
        box.setEnabled(editable);
        return labelled(box);
    }
}
