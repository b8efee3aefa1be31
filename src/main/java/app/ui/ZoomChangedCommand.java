/*
 * Turns a ZOOM_CHANGED event into the command text "id;percent" and replies with null when
 * executed. For example, id 7 with scale 1.5 gives "7;150".
 */
package app.ui;

public class ZoomChangedCommand implements CommandHandler {

  public static final String ZOOM_CHANGED_ID = "ZOOM_CHANGED";

  public ZoomChangedCommand() {
    super();
  }

  public String getName() {
    return ZOOM_CHANGED_ID;
  }

  public String handleRequest(UiMessage request) {
    // The request must be a ZoomChangedEvent, or this cast throws ClassCastException.
    ZoomChangedEvent event = (ZoomChangedEvent)request;
    StringBuffer command = new StringBuffer();
    command.append(event.getZoomId());
    command.append(';');
    // The int cast truncates toward zero, so a scale of 0.999 becomes 99, not 100.
    int zoomScale = (int)(event.getZoomScale() * 100.0);
    command.append(String.valueOf(zoomScale));
    request.consume();
    return command.toString();
  }

  public void handleResponse(UiMessage request, String command) {
    request.finish();
  }

  public void execute(CommandCallback callback, String command,
                      String conversationId) {
    callback.respond(conversationId, null);
  }
}
