package app.ui;

/**
 * A property whose value is one of a fixed list of texts; a given text is matched to its choice,
 * ignoring case unless the property is case sensitive.
 */
public class ChoiceProperty extends ModelProperty {
    private final String[] choices;

    private final boolean caseSensitive;

    public ChoiceProperty(String name) {
        this(name, new String[0], false);
    }

    public ChoiceProperty(String name, String[] choices, boolean caseSensitive) {
        super(name);
        // Copied, so later changes to the caller's array do not change the choices.
        this.choices = (String[]) choices.clone();
        this.caseSensitive = caseSensitive;
    }

    public String[] getChoices() {
        // A copy, so callers cannot change the choices.
        return (String[]) choices.clone();
    }

    public boolean isCaseSensitive() {
        return caseSensitive;
    }

    /**
     * Stores the choice the text names; a text that names none is refused.
     */
    protected Object convert(Object newValue) {
        // Null and a property with no choices pass through unchanged.
        if (newValue == null || choices.length == 0) {
            return newValue;
        }
        String text = newValue.toString();
        for (int i = 0; i < choices.length; i++) {
            if (caseSensitive ? choices[i].equals(text) : choices[i].equalsIgnoreCase(text)) {
                // The choice's own spelling is stored. Example: without case sensitivity, "HIGH"
                // is stored as "High".
                return choices[i];
            }
        }
        // The exception names the text and the property.
        throw new IllegalArgumentException("'" + text + "' is not a choice of " + getName());
    }
}
