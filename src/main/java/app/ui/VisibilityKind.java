package app.ui;

/**
 * The visibility of an element, stored as its character code.
 */
public enum VisibilityKind {
    PUBLIC('+', "public"), PRIVATE('-', "private"), PROTECTED('#', "protected"), PACKAGE('~', "package");

    private final char code;
    private final String displayName;

    VisibilityKind(char code, String displayName) {
        this.code = code;
        this.displayName = displayName;
    }

    public char getCode() {
        return code;
    }

    public String getDisplayName() {
        return Localizer.getInstance().translate(displayName);
    }

    /**
     * The kind of the code, null for an unknown one.
     */
    public static VisibilityKind fromCode(char code) {
        for (VisibilityKind kind : values()) {
            if (kind.code == code) {
                return kind;
            }
        }
        return null;
    }
}
