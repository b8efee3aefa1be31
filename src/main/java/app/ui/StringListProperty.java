package app.ui;

/**
 * A list of texts kept in order, such as an enumeration's literals.
 */
public class StringListProperty extends MultiStringProperty {
    /**
     * Adds no behaviour; the order kept is MultiStringProperty's.
     */
    public StringListProperty(String name) {
        super(name);
    }
}
