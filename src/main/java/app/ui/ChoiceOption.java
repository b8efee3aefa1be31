package app.ui;

/**
 * One choice of a SelectionPropertyItem: the text shown and the number the property stores.
 */
public class ChoiceOption {
    private final String label;
    private final int value;

    public ChoiceOption(String label, int value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public int getValue() {
        return value;
    }

    public String toString() {
        // The combo shows the label; the property stores getValue.
        return label;
    }
}
