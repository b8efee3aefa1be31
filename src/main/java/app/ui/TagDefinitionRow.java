package app.ui;

import java.beans.PropertyChangeSupport;

/**
 * A row of the tag definitions table: the definition's name, tag type, default value, and its
 * enumeration or template, with the definition element it stands for (null for a new row). A
 * change of the type or the enumeration is told to the row's listeners.
 */
public class TagDefinitionRow {
    private final PropertyChangeSupport support = new PropertyChangeSupport(this);
    private ModelElement element;
    private String name;
    private int type;
    private String defaultValue;
    private String[] enumeration;
    private String template;

    public PropertyChangeSupport getPropertyChangeSupport() {
        return support;
    }

    public ModelElement getElement() {
        return element;
    }

    public void setElement(ModelElement element) {
        this.element = element;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        // Name, default value and template changes fire no event; only type and enumeration do.
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        int old = this.type;
        this.type = type;
        // PropertyChangeSupport fires nothing when the old and new types are equal, so setting the
        // same type is silent.
        support.firePropertyChange("type", old, type);
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String[] getEnumeration() {
        return enumeration;
    }

    public void setEnumeration(String[] enumeration) {
        String[] old = this.enumeration;
        this.enumeration = enumeration;
        // Arrays compare by identity here: a new array with the same entries still fires, and
        // passing the same array again does not.
        support.firePropertyChange("enumeration", old, enumeration);
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }
}
