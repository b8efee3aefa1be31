package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * The outcome of a Generate run: the database checked, the messages of its checks and whether
 * the schema passed them.
 */
public class GenerationResult {

    /**
     * Fixed when the result is made; one result covers one database.
     */
    private final int database;
    private final List messages = new ArrayList();
    private boolean passed;

    public GenerationResult(int database) {
        this.database = database;
    }

    public int getDatabase() {
        return database;
    }

    /**
     * Returns the list itself, so messages added later appear in a list already fetched.
     */
    public List getMessages() {
        return messages;
    }

    /**
     * Only this package adds messages or sets the verdict; passed stays false until it is set.
     */
    void addMessage(ValidationMessage message) {
        messages.add(message);
    }

    public boolean isPassed() {
        return passed;
    }

    void setPassed(boolean passed) {
        this.passed = passed;
    }
}
