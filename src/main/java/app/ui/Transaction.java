package app.ui;

/**
 * The edits of one operation, recorded so that they can be undone together.
 */
public class Transaction extends EditCommand {
    /**
     * The name is handed to EditCommand unchanged.
     */
    public Transaction(String name) {
        super(name);
    }
}
