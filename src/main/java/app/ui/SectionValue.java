package app.ui;

/**
 * The value a details row shows: the tagged value definition's name and the value as text.
 */
public class SectionValue {
    public final String name;

    public final String value;

    /**
     * Both fields are final and are shown as given.
     */
    public SectionValue(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
