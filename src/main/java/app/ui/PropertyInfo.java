package app.ui;

/**
 * Describes one stored property of a diagram: the diagram, the property's name and its kind
 * ('a' boolean, 'e' int, 'g' element, 'j' string array, 'm' int array).
 */
public class PropertyInfo {

    public final ContentNode owner;

    public final String name;

    /**
     * One of the letters listed above; for example 'e' marks an int property.
     */
    public final char kind;

    public PropertyInfo(ContentNode owner, String name, char kind) {
        this.owner = owner;
        this.name = name;
        this.kind = kind;
    }
}
