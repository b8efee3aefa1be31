package app.ui;

/**
 * Export rows of a "UseCase" element: its ID, name and documentation.
 */
public class RankRows extends AttributeHandler {
}
