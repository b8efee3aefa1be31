package app.ui;

/**
 * The scope of a feature (of each instance or of the classifier), stored as its character code.
 */
public enum ScopeKind {
    /**
     * The codes are what is stored, so changing 'i' or 'c' breaks reading saved values.
     */
    INSTANCE('i', "instance"), CLASSIFIER('c', "classifier");

    private final char code;
    private final String displayName;

    ScopeKind(char code, String displayName) {
        this.code = code;
        this.displayName = displayName;
    }

    public char getCode() {
        return code;
    }

    public String getDisplayName() {
        // Translated on each call, not when the constant is made.
        return Localizer.getInstance().translate(displayName);
    }

    /**
     * The kind of the code, null for an unknown one.
     */
    public static ScopeKind fromCode(char code) {
        for (ScopeKind kind : values()) {
            if (kind.code == code) {
                return kind;
            }
        }
        // Unknown codes give null, so callers must check for it.
        return null;
    }
}
