package app.ui;

/**
 * How an Excel merge treats what it meets: who resolves the elements left over, and whether the
 * merge may show the diagrams it changes while it runs.
 */
public class ConflictHandler {
    private final DeletionResolver handler;
    /**
     * When false, the merge runs without showing the diagrams it changes.
     */
    private final boolean prompt;

    public ConflictHandler(DeletionResolver handler, boolean prompt) {
        this.handler = handler;
        this.prompt = prompt;
    }

    /** The resolver of the elements left over, null for none. */
    public DeletionResolver getHandler() {
        return handler;
    }

    public boolean shouldPrompt() {
        return prompt;
    }
}
