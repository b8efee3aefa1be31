package app.ui;

/**
 * Where a command handler answers a host command: the conversation the command came in, and the
 * answer's text (null for a plain acknowledgement).
 */
public interface CommandCallback {

    /**
     * Answers in the given conversation; a null text only acknowledges.
     */
    public void respond(String conversationId, String text);
}
