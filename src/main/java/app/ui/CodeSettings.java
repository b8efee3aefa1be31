package app.ui;

/**
 * A code project's settings: its enterprise bean relation rules.
 */
public interface CodeSettings {
    /**
     * The rules for enterprise bean relations in this code project.
     */
    RelationRules getRelationRules();
}
