/*
 * Handles the VISUAL_DIFF command. The request side only consumes the message and sends no command
 * text. Executing it flushes pending session changes and then replies with null.
 */
package app.ui;

public class VisualDiffCommand implements CommandHandler {

  public static final String VISUAL_DIFF_ID = "VISUAL_DIFF";

  public VisualDiffCommand() {
    super();
  }

  public String getName() {
    return VISUAL_DIFF_ID;
  }

  public String handleRequest(UiMessage request) {
    request.consume();
    return null;
  }

  public void handleResponse(UiMessage request, String command) {
    request.finish();
  }

  public void execute(CommandCallback callback, String command,
                      String conversationId) {
    // The flush comes before respond, so the reply is sent only after flushChanges returns.
    AppContextLocator.instance().getSession().flushChanges();
    callback.respond(conversationId, null);
  }
}
