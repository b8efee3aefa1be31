/*
 * Runs one of seven stepwise zoom actions on the current diagram controller, chosen by the first
 * character of the command text, then replies with null. The request side only consumes the
 * message and sends no command text.
 */
package app.ui;

public class ZoomStepCommand implements CommandHandler {

  public static final String ZOOM_ID = "ZOOM";

  /**
   * Action codes 'a' to 'g' map in order to zoomIn, zoomOut, zoomActual, zoomWidth, zoomHeight,
   * zoomPage and zoomSelection.
   */
  private static final char ZOOM_ACTION_CODE_A = 'a';
  private static final char ZOOM_ACTION_CODE_B = 'b';
  private static final char ZOOM_ACTION_CODE_C = 'c';
  private static final char ZOOM_ACTION_CODE_D = 'd';
  private static final char ZOOM_ACTION_CODE_E = 'e';
  private static final char ZOOM_ACTION_CODE_F = 'f';
  private static final char ZOOM_ACTION_CODE_G = 'g';

  public ZoomStepCommand() {
    super();
  }

  public String getName() {
    return ZOOM_ID;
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
    // Only the first char is read, so "ab" acts as 'a'. An empty command throws
    // StringIndexOutOfBoundsException before any reply is sent.
    char actionCode = command.charAt(0);
    DiagramController2 controller = AppContextLocator.instance().getDiagramController();
    switch (actionCode) {
    case ZOOM_ACTION_CODE_A:
      controller.zoomIn();
      break;
    case ZOOM_ACTION_CODE_B:
      controller.zoomOut();
      break;
    case ZOOM_ACTION_CODE_C:
      controller.zoomActual();
      break;
    case ZOOM_ACTION_CODE_D:
      controller.zoomWidth();
      break;
    case ZOOM_ACTION_CODE_E:
      controller.zoomHeight();
      break;
    case ZOOM_ACTION_CODE_F:
      controller.zoomPage();
      break;
    case ZOOM_ACTION_CODE_G:
      controller.zoomSelection();
      break;
    }
    // This line is reached for every action code, so an unknown code changes no zoom but still
    // gets a null reply.
    callback.respond(conversationId, null);
  }
}
