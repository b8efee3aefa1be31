package app.ui;

/**
 * The kinds of view of the flow-of-events editor.
 */
public enum FlowKind {
    /**
     * The only value, so every view's kind is this one.
     */
    FlowOfEvent
}
