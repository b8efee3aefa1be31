package app.ui;

/**
 * Export rows of a "Actor" element: its ID, name and documentation.
 */
public class ActorHandler extends AttributeHandler {
}
