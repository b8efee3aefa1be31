package app.ui;

/**
 * The strings after which a diagram's label text may be broken (a space, a hyphen, ...).
 */
public class WordBreaker {
    private final String[] wordBreaks;

    public WordBreaker(String[] wordBreaks) {
        this.wordBreaks = wordBreaks;
    }

    public String[] wordBreaks() {
        return wordBreaks;
    }
}
