/*
 * Sets the diagram zoom from a whole-number percent given as command text, then replies with null.
 * The request side only consumes the message.
 */
package app.ui;

public class ZoomSelectionCommand implements CommandHandler {

  public static final String ZOOM_SELECTION_ID = "ZOOM_SELECTION";

  public ZoomSelectionCommand() {
    super();
  }

  public String getName() {
    return ZOOM_SELECTION_ID;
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
    // The command must be integer text; anything else, null included, throws NumberFormatException
    // before the zoom changes.
    int zoom = Integer.parseInt(command);
    DiagramController2 controller = AppContextLocator.instance().getDiagramController();
    // The double cast keeps the fraction, so "150" gives 1.5, where integer division would give 1.
    controller.setZoom((double)zoom / 100.0);
    callback.respond(conversationId, null);
  }
}
