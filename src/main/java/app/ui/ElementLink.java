package app.ui;

/**
 * A reference of styled text to a model element, by its name.
 */
public class ElementLink {
    private final String targetName;

    private ElementLink(String targetName) {
        this.targetName = targetName;
    }

    public static ElementLink parse(String ref) {
        // Only surrounding whitespace is dropped; ref must not be null.
        return new ElementLink(ref.trim());
    }

    public String getTargetName() {
        return targetName;
    }
}
