package app.ui;

/**
 * A model type's row of the element type table: its child types and its mirror type (1 for a
 * type that is not made under a mirror element).
 */
public class ElementDescriptor extends ModelTypeDescriptor {
    /**
     * Kept as the table gives it; the registry uses 0 when a line has no third part.
     */
    private final int mirrorType;

    public ElementDescriptor(String[] normalChildren, String[] mirrorChildren, int mirrorType) {
        super(normalChildren, mirrorChildren);
        this.mirrorType = mirrorType;
    }

    public int getMirrorType() {
        return mirrorType;
    }
}
