package app.ui;

/**
 * A reference of styled text to a diagram, by its name.
 */
public class DiagramLink {
    private final String targetName;

    private DiagramLink(String targetName) {
        this.targetName = targetName;
    }

    public static DiagramLink parse(String ref) {
        // Only surrounding spaces are dropped; a null reference throws here.
        return new DiagramLink(ref.trim());
    }

    public String getTargetName() {
        return targetName;
    }
}
