package app.ui;

/**
 * The key under which a URL reference is looked up in a matrix's index: the URL without the
 * spaces around it.
 */
public class ReferenceKeys {
    public static String normalize(String url) {
        // null stays null. Only outer spaces go and case is kept, e.g. " a b " gives "a b".
        return url == null ? null : url.trim();
    }
}
