package app.ui;

/**
 * The text rules of a diagram: the language its labels are written in, which holds their style.
 */
public class TextRules {
    /**
     * Set once by the constructor and never replaced.
     */
    private final RepositoryHolder language;

    public TextRules(RepositoryHolder language) {
        this.language = language;
    }

    public RepositoryHolder language() {
        return language;
    }
}
