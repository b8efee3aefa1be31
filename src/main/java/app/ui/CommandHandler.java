package app.ui;

/**
 * One command of the host bridge, named by getName: execute runs the host's command and answers
 * it through the callback; handleRequest turns a posted message of the same name into the text
 * sent to the host, and handleResponse takes the host's answer to it.
 */
public interface CommandHandler {

    public String getName();

    public String handleRequest(UiMessage request);

    /**
     * Gets the host's answer together with the request it answers.
     */
    public void handleResponse(UiMessage request, String command);

    public void execute(CommandCallback callback, String command, String conversationId);
}
