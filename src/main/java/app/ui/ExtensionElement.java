package app.ui;

/**
 * An extension ("Extension") as the flow-of-events editor makes it.
 */
public class ExtensionElement extends FlowItem {
}
