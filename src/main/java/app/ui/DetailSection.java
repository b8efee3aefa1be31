package app.ui;

import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * One row of the use-case details: the name of a tagged value definition of the UseCase
 * stereotype, an editor of the use case's tagged value of that definition, and a filler that
 * ends the row. An edit writes the value, making the tagged value when the use case has none.
 */
public abstract class DetailSection {
    protected final TaggedValueDefinition2 definition;

    protected final TaggedValueOwner owner;

    protected final PropertyHandler propertyHandler;

    protected final boolean readOnly;

    private final JLabel nameLabel;

    private final JPanel stretch = new JPanel();

    protected DetailSection(TaggedValueDefinition2 definition, TaggedValueOwner owner, PropertyHandler propertyHandler,
            boolean readOnly) {
        this.definition = definition;
        this.owner = owner;
        this.propertyHandler = propertyHandler;
        this.readOnly = readOnly;
        nameLabel = new JLabel(definition.getName());
        nameLabel.setFont(nameLabel.getFont().deriveFont(Font.BOLD));
        stretch.setOpaque(false);
    }

    public JComponent getNameComponent() {
        return nameLabel;
    }

    public abstract JComponent getEditorComponent();

    public JComponent getStretchComponent() {
        return stretch;
    }

    /** Shows the value in the editor. */
    protected abstract void show(String text);

    /**
     * The same row: a section of the same kind for the same definition and use case.
     */
    public boolean isSameAs(DetailSection other) {
        return other != null && other.getClass() == getClass() && other.definition == definition
                && other.owner == owner;
    }

    public void update() {
        show(getText());
    }

    public SectionValue getValue() {
        return new SectionValue(definition.getName(), getText());
    }

    /** The use case's value of this definition, "" while it has none. */
    public String getText() {
        TaggedValue value = UseCaseDetailsPanel.findTaggedValue(owner, definition);
        String text = value == null ? null : value.getValueAsText();
        return text == null ? "" : text;
    }

    /**
     * Writes the value unless it is unchanged or the row is read-only.
     */
    protected void store(String text) {
        if (readOnly || text.equals(getText())) {
            return;
        }
        TaggedValue value = UseCaseDetailsPanel.findTaggedValue(owner, definition);
        if (value == null) {
            value = (TaggedValue) owner.createChild("TaggedValue");
            value.setName(definition.getName());
            value.setDefinition(definition);
            value.setValueKind(definition.getValueType());
        }
        value.setValueText(text);
        if (propertyHandler != null && propertyHandler.getProject() != null) {
            propertyHandler.getProject().setModified(true);
        }
    }
}
