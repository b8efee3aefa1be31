package app.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * One field of a specification page: the property it shows, the editor class named for it, its
 * label, description, mnemonic, width and its cell on the page's grid. The two page builders
 * name some members two ways (setPropertyName/setName, setTooltip/setDescription,
 * setDefaultValue/setWidth, setAttribute/putProperty); each pair sets one field. Shown, it is the property's value in a
 * plain editor: a check box for a Boolean editor, else a text field.
 */
public class PropertyItem {
    private String name;
    private String editorClass;
    private String label;
    private String description;
    private int index;
    private char mnemonic;
    private String width;
    private GridBagConstraints constraints;
    private final Map attributes = new HashMap();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Same field as setName; both page builders end up here.
     */
    public void setPropertyName(String name) {
        setName(name);
    }

    public String getEditorClass() {
        return editorClass;
    }

    public void setEditorClass(String editorClass) {
        this.editorClass = editorClass;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTooltip(String tooltip) {
        setDescription(tooltip);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public char getMnemonic() {
        return mnemonic;
    }

    public void setMnemonic(char mnemonic) {
        this.mnemonic = mnemonic;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public void setDefaultValue(String value) {
        // Stores the width: no separate default value is kept.
        setWidth(value);
    }

    public GridBagConstraints getConstraints() {
        return constraints;
    }

    public void setConstraints(GridBagConstraints constraints) {
        this.constraints = constraints;
    }

    public String getAttribute(String key) {
        return (String) attributes.get(key);
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    /**
     * Same map as setAttribute.
     */
    public void putProperty(String key, String value) {
        setAttribute(key, value);
    }

    /**
     * The item's editor showing the element's value; what it writes back on OK is added to
     * changes (Runnables). A null element (a page over a part the element does not have yet)
     * gives a disabled editor.
     */
    public Component createComponent(final ModelElement element, List changes) {
        final String property = getName();
        // A missing or empty property name also disables the editor, as there is nothing to write
        // to.
        boolean editable = element != null && property != null && property.length() > 0;
        // Any editor class beginning with "Boolean" gets a check box; every other class, and none,
        // gets a text field.
        if (getEditorClass() != null && getEditorClass().startsWith("Boolean")) {
            final JCheckBox box = new JCheckBox(getLabel() == null ? "" : getLabel().trim(),
                    editable && element.getModelPropertyAsBoolean(property));
            box.setMnemonic(getMnemonic());
            box.setEnabled(editable);
            // Taken at creation: the queued Runnable writes only if the box differs from it when
            // run.
            final boolean old = box.isSelected();
            if (editable) {
                // Changes are queued, not applied; nothing is written until the caller runs the
                // list on OK.
                changes.add((Runnable) () -> {
                    if (box.isSelected() != old) {
                        element.setModelPropertyAsBoolean(property, box.isSelected());
                    }
                });
            }
            // Returned without a label row, as the check box shows its own label.
            return box;
        }
        // valueText gives "" for null, so leaving a field blank over a null value counts as
        // unchanged.
        final String old = valueText(element);
        final JTextField field = new JTextField(old);
        field.setEnabled(editable);
        if (editable) {
            changes.add((Runnable) () -> {
                if (!field.getText().equals(old)) {
                    // "name" goes through setName; every other property is written as a string
                    // property.
                    if ("name".equals(property)) {
                        element.setName(field.getText());
                    } else {
                        element.setModelPropertyAsString(property, field.getText());
                    }
                }
            });
        }
        return labelled(field);
    }

    /**
     * The element's value of this item's property as text, "" when it has none.
     */
    String valueText(ModelElement element) {
        String property = getName();
        // A null element or a missing property name gives "" rather than a lookup.
        if (element == null || property == null || property.length() == 0) {
            return "";
        }
        if ("name".equals(property)) {
            return element.getName() == null ? "" : element.getName();
        }
        String value = element.getModelPropertyAsString(property);
        return value == null ? "" : value;
    }

    /**
     * The editor with the item's label before it.
     */
    Component labelled(Component editor) {
        JPanel row = new JPanel(new BorderLayout(4, 0));
        JLabel caption = new JLabel(getLabel() == null ? "" : getLabel());
        caption.setDisplayedMnemonic(getMnemonic());
        // Ties the caption's mnemonic to the editor, so the key moves focus there.
        caption.setLabelFor(editor);
        row.add(caption, BorderLayout.WEST);
        row.add(editor, BorderLayout.CENTER);
        if (getDescription() != null) {
            // The tooltip is set on the whole row, covering label and editor.
            row.setToolTipText(getDescription());
        }
        return row;
    }
}
