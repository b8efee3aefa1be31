package app.ui;

/**
 * Whether an XML schema element may be nil, stored as its character code.
 */
public enum NillableKind {
    UNSPECIFIED('u', "unspecified"), TRUE('t', "true"), FALSE('f', "false");

    private final char code;
    private final String displayName;

    NillableKind(char code, String displayName) {
        this.code = code;
        this.displayName = displayName;
    }

    public char getCode() {
        return code;
    }

    public String getDisplayName() {
        // Translated on each call, so the current language applies.
        return Localizer.getInstance().translate(displayName);
    }

    /**
     * The kind of the code, null for an unknown one.
     */
    public static NillableKind fromCode(char code) {
        // The codes differ, so the first match is the only one.
        for (NillableKind kind : values()) {
            if (kind.code == code) {
                return kind;
            }
        }
        // Callers get null for any code but u, t and f.
        return null;
    }
}
