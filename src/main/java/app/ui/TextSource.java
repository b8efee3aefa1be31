package app.ui;

/**
 * The names that TextStyles.parseFragments finds in a text, and the fragment each gives.
 */
public interface TextSource {
    /**
     * The names to look for.
     */
    String[] getKeys();

    /**
     * The fragment for the name found from start to end.
     */
    TextFragment createHit(int start, int end, String key);

    /**
     * The source made by TextStyles.findFragments answers null for every key.
     */
    String lookupName(String key);
}
