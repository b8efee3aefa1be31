package app.ui;

import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListSelectionModel;

/**
 * A details row of a multiple enumeration or a boolean tagged value: a list of the choices (the
 * definition's enumeration, or true and false); the chosen ones, separated by ", ", are the value.
 */
public class ListSection extends DetailSection {
    private final JList list;

    private boolean showing;

    private ListSection(TaggedValueDefinition2 definition, TaggedValueOwner owner, PropertyHandler propertyHandler,
            boolean readOnly) {
        super(definition, owner, propertyHandler, readOnly);
        // Value type 2 lists the definition's enumeration with many choices. Any other type offers
        // true and false, one at a time.
        boolean multiple = definition.getValueType() == 2;
        list = new JList(multiple ? definition.getEnumeration() : new String[] {"true", "false"});
        list.setSelectionMode(multiple ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION
                : ListSelectionModel.SINGLE_SELECTION);
        // At most four rows show, or fewer when there are fewer choices.
        list.setVisibleRowCount(Math.min(4, list.getModel().getSize()));
        list.setEnabled(!readOnly);
        list.addListSelectionListener(e -> {
            // Selections made by show are not stored back, and adjusting events wait for the final
            // selection.
            if (!showing && !e.getValueIsAdjusting()) {
                // Choosing A and C stores "A, C".
                store(String.join(", ", (List<String>) list.getSelectedValuesList()));
            }
        });
        update();
    }

    public static DetailSection create(TaggedValueDefinition2 definition, TaggedValueOwner owner,
            PropertyHandler propertyHandler, FlagHolder updating, boolean readOnly, ChangeHandler changeHandler) {
        return new ListSection(definition, owner, propertyHandler, readOnly);
    }

    public JComponent getEditorComponent() {
        return list;
    }

    protected void show(String text) {
        // A stored "A, C" selects A and C again.
        List chosen = Arrays.asList(text.split(", "));
        showing = true;
        try {
            list.clearSelection();
            for (int i = 0; i < list.getModel().getSize(); i++) {
                if (chosen.contains(list.getModel().getElementAt(i))) {
                    list.addSelectionInterval(i, i);
                }
            }
        } finally {
            // Reset in finally, so a failure while selecting cannot block later stores.
            showing = false;
        }
    }
}
