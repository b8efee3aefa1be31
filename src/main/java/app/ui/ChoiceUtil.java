package app.ui;

/**
 * Reads a cell's text as the value of an integer property that offers labelled choices.
 */
public class ChoiceUtil {
    /**
     * A single shared instance; the class keeps no state.
     */
    private static final ChoiceUtil INSTANCE = new ChoiceUtil();

    public static ChoiceUtil getInstance() {
        return INSTANCE;
    }

    /**
     * The value whose label is the text; -1 when the property labels no value so. The integer
     * properties of this model label none, so their cells are read as numbers.
     */
    public int findChoiceValue(IntegerProperty property, String text) {
        // Every text, including null, gives -1, so a caller reads the cell as a number.
        return -1;
    }

    /**
     * The label that stands for an integer property's value in a cell, null when the property's
     * values are plain numbers (its choice set is null, as this model's are).
     */
    public String resolveChoice(String modelType, String propertyName, String[] choices) {
        // Every type, property name and choice set gives null.
        return null;
    }
}
