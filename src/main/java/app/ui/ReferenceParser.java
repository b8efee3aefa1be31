package app.ui;

/**
 * Reads references qualified by their project: "project::name".
 */
public class ReferenceParser {
    static final String SEPARATOR = "::";

    private ReferenceParser() {
    }

    public static boolean isQualified(String text) {
        // The index must be above 0, so text starting with "::" is not qualified. Null text
        // throws.
        return text.indexOf(SEPARATOR) > 0;
    }

    /**
     * The reference's parts; null when the text is not qualified.
     */
    public static ParsedReference parse(String text) {
        int index = text.indexOf(SEPARATOR);
        if (index <= 0) {
            return null;
        }
        // Splits at the first separator: "p::a::b" gives project "p" and name "a::b".
        return new ParsedReference(text.substring(0, index), text.substring(index + SEPARATOR.length()));
    }
}
