package app.ui;

/**
 * One of an element's references: a file (kind 0), a note link (1), a link or diagram (2), an
 * image file (3), a shape (4) or a model element (5), with the text that names it.
 */
public class ReferenceEntry extends ModelElement {
    /**
     * Kind is stored as given, with no check against the range 0 to 5.
     */
    private final int kind;

    private final String value;

    public ReferenceEntry(int kind, String value, String name) {
        this.kind = kind;
        this.value = value;
        setName(name);
    }

    public int getKind() {
        return kind;
    }

    /**
     * The path, address, or shape, element or diagram id the reference names.
     */
    public String getValue() {
        return value;
    }

    /**
     * Returns the same text as getValue.
     */
    public String getReference() {
        return value;
    }
}
