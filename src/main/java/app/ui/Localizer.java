package app.ui;

/**
 * Translates user-interface text. The code passes its English text as the key, and this program
 * ships English only, so a translation returns the key; "{0}", "{1}" ... in a text are filled in
 * from the arguments.
 */
public class Localizer {

    private static final Localizer instance = new Localizer();

    protected Localizer() {
    }

    public static Localizer getInstance() {
        return instance;
    }

    public String translate(String key) {
        // English only, so the key itself is the text shown.
        return key;
    }

    public String get(String key) {
        return translate(key);
    }

    public String getText(String key) {
        return translate(key);
    }

    public String localize(String key) {
        return translate(key);
    }

    public String localize(String key, Object... args) {
        return fill(translate(key), args);
    }

    public String format(String key, Object... args) {
        return fill(translate(key), args);
    }

    /**
     * Replaces each "{n}" in text by the n-th argument; placeholders without an argument stay.
     */
    static String fill(String text, Object[] args) {
        // A null text or null arguments return the text unchanged.
        if (text == null || args == null)
            return text;
        StringBuilder sb = new StringBuilder(text);
        for (int i = 0; i < args.length; i++) {
            String placeholder = "{" + i + "}";
            // A null argument is inserted as "null".
            String value = String.valueOf(args[i]);
            int at = sb.indexOf(placeholder);
            while (at >= 0) {
                sb.replace(at, at + placeholder.length(), value);
                // The search resumes after the inserted value, so a value containing "{0}" is not
                // replaced again. "{0} and {0}" with "x" gives "x and x".
                at = sb.indexOf(placeholder, at + value.length());
            }
        }
        return sb.toString();
    }
}
