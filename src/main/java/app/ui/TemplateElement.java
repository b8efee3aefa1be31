package app.ui;

/**
 * An element as its texts are read: its type, names and text properties.
 */
public interface TemplateElement {
    String getModelType();

    String getNickname();

    String getName();

    /**
     * A property's value as a string, looked up by the property's name.
     */
    String getModelPropertyAsString(String propertyName);
}
