package app.ui;

/**
 * The texts of an element as names and designations show them.
 */
public interface NameValue {
    /**
     * The text of the named property.
     */
    String format(String propertyName);

    /**
     * The element's designation: rich or plain.
     */
    String format(boolean rich);

    /**
     * The element's designation as rich text.
     */
    String format();
}
