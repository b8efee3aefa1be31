package app.ui;

/**
 * An element id as a transit value names it, made into the id the matrix's index holds: without
 * the spaces around it.
 */
public class IdNormalizer {
    public static String normalize(String id) {
        // Null stays null; inner spaces stay, so " a b " becomes "a b".
        return id == null ? null : id.trim();
    }
}
