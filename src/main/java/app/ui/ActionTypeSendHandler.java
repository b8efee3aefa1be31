package app.ui;

/**
 * Export rows of a "ActionTypeSend" element: its ID, name and documentation.
 */
public class ActionTypeSendHandler extends AttributeHandler {
}
