package app.ui;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The Properties panel under the model tree: a row for each property of the element chosen in
 * the tree (its name first, its tagged values last as one row), each in the editor
 * PropertyEditorFactory picks for it (a row of several values is not edited). An edited value is
 * set on the element; a change of the element shows its properties again.
 */
public class PropertyPanel extends JPanel implements PropertyEditListener {
    private final JPanel rows = new JPanel(new GridBagLayout());
    private ModelElement element;
    /** Shows the element's properties again when one of them changes. */
    private final PropertyChangeListener refresher = e -> setElement(element);

    public PropertyPanel() {
        super(new BorderLayout());
        add(rows, BorderLayout.NORTH);
    }

    public ModelElement getElement() {
        return element;
    }

    /**
     * Shows the element's properties; none for null. They are read before the panel listens to
     * the element, so the parts a fresh element makes on first reading add no second set of rows.
     */
    public void setElement(ModelElement element) {
        List definitions = element == null ? new ArrayList() : definitions(element);
        // The listener moves only when the element changes, so showing the same element again
        // never adds a second listener.
        if (this.element != element) {
            if (this.element != null) {
                this.element.removePropertyChangeListener(refresher);
            }
            if (element != null) {
                element.addPropertyChangeListener(refresher);
            }
        }
        this.element = element;
        rows.removeAll();
        // Rows are editable only with an element, model editing enabled in AppConfig, and
        // element.canModify().
        boolean editable = element != null && AppConfig.modelEditingEnabled && element.canModify();
        for (int i = 0; i < definitions.size(); i++) {
            PropertyDefinition definition = (PropertyDefinition) definitions.get(i);
            PropertyEditor2 editor = PropertyEditorFactory.getInstance().createEditor(this, ProjectContext.getInstance(),
                    definition, i, editable && !(definition.getValue() instanceof Object[]), this, new PropertySource(element));
            // Labels sit in column 0 at their natural size. Editors sit in column 1 on the same
            // row i, stretched across all spare width (weightx 1.0).
            GridBagConstraints c = new GridBagConstraints(0, i, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.NONE, new Insets(2, 4, 2, 4), 0, 0);
            rows.add(new JLabel(Localizer.getInstance().translate(NameUtils.label(definition.getName()))), c);
            c = new GridBagConstraints(1, i, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.HORIZONTAL, new Insets(2, 4, 2, 4), 0, 0);
            rows.add(editor.getComponent(), c);
        }
        // Rows may change after the panel is shown, so the layout is redone and the removed rows
        // are painted over.
        revalidate();
        repaint();
    }

    /**
     * The rows of an element: name, then its properties (a number as a Long, a collection as its
     * elements), then its tagged values.
     */
    List definitions(ModelElement element) {
        List list = new ArrayList();
        PropertyDefinition name = new PropertyDefinition("name", null);
        name.setValue(element.getName());
        list.add(name);
        ModelProperty[] properties = element.toModelPropertyArray();
        for (int i = 0; i < properties.length; i++) {
            // Tagged values are left out here and added as one row at the end.
            if (properties[i].getName().equals(ModelElement.TAGGED_VALUES)) {
                continue;
            }
            Object value = properties[i].getValueAsObject();
            if (value instanceof Integer || value instanceof Short) {
                // Integer and Short values are widened, e.g. a Short 7 becomes 7L, so every whole
                // number reaches its editor as a Long.
                value = Long.valueOf(((Number) value).longValue());
            } else if (value instanceof MetaModelElementCollection) {
                MetaModelElementCollection collection = (MetaModelElementCollection) value;
                // The collection is copied in its own order; an empty one gives an empty array,
                // which still makes a read-only row.
                Object[] values = new Object[collection.metaModelElementCount()];
                for (int j = 0; j < values.length; j++) {
                    values[j] = collection.getMetaModelElementAt(j);
                }
                value = values;
            }
            PropertyDefinition definition = new PropertyDefinition(properties[i].getName(), null);
            definition.setValue(value);
            list.add(definition);
        }
        ModelAttribute[] tags = element.getTaggedValues();
        // No tagged-values row is added when the element has none.
        if (tags.length > 0) {
            ComplexPropertyDefinition tagged = new ComplexPropertyDefinition(ModelElement.TAGGED_VALUES);
            for (int i = 0; i < tags.length; i++) {
                // Each tag must also be a ModelElement, or this cast fails.
                ModelElement tag = (ModelElement) tags[i];
                PropertyDefinition part = new PropertyDefinition(tag.getName(), null);
                part.setValue(tag.getModelPropertyAsString("value"));
                tagged.addChild(part);
            }
            list.add(tagged);
        }
        return list;
    }

    /**
     * Sets the edited value on the element.
     */
    public void propertyEdited(PropertyDefinition property, int row, Object value) {
        // The name is set through setName, not as a model property, since it was added apart from
        // the properties. A null value becomes the text "null".
        if ("name".equals(property.getName())) {
            element.setName(String.valueOf(value));
        } else {
            element.getModelPropertyByName(property.getName()).setValueFromObject(value);
        }
    }
}
