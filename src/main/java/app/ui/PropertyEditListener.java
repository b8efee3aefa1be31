package app.ui;

/**
 * Hears the value a row's editor was given.
 */
public interface PropertyEditListener {
    /**
     * row tells which panel row's editor the value was given to.
     */
    void propertyEdited(PropertyDefinition property, int row, Object value);
}
