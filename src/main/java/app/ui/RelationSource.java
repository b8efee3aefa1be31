package app.ui;

/**
 * A source of ArchiMate relations; the generated ArchimateConnectionRules implements it.
 */
public interface RelationSource {
}
