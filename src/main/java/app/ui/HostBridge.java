package app.ui;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * The command bridge to a program that embeds this one (its host). It keeps the command handlers
 * by name: a host command runs through its handler's execute, and a posted message goes to the
 * host as its handler's request text, the host's answer back to the handler. While no host is
 * connected, posted messages are dropped.
 */
public class HostBridge {
    private static final HostBridge INSTANCE = new HostBridge();

    /**
     * Keyed by handler name; registering a second handler under the same name replaces the first.
     */
    private final Map handlers = new HashMap();

    /**
     * Null while no host is connected; post checks for this.
     */
    private BiFunction<String, String, String> host;

    HostBridge() {
        // These four commands are always registered, before any caller can reach the instance.
        register(new ZoomStepCommand());
        register(new ZoomSelectionCommand());
        register(new ZoomChangedCommand());
        register(new VisualDiffCommand());
    }

    public static HostBridge getInstance() {
        return INSTANCE;
    }

    public void register(CommandHandler handler) {
        handlers.put(handler.getName(), handler);
    }

    /**
     * Connects the host: it gets each posted message's event name and text and returns its
     * answer; null disconnects it.
     */
    public void setHost(BiFunction<String, String, String> host) {
        this.host = host;
    }

    /**
     * Runs a host command; false when no handler has its name.
     */
    public boolean execute(String name, String command, String conversationId, CommandCallback callback) {
        // Returns false when no handler has the name, without touching the callback.
        CommandHandler handler = (CommandHandler) handlers.get(name);
        if (handler == null) {
            return false;
        }
        handler.execute(callback, command, conversationId);
        return true;
    }

    /**
     * Hands a message to the host through the handler of its event name.
     */
    public void post(UiMessage message) {
        CommandHandler handler = (CommandHandler) handlers.get(message.getEventName());
        // Read once into a local, so a setHost(null) between the check and the call cannot leave a
        // null target.
        BiFunction<String, String, String> target = host;
        if (handler == null || target == null) {
            return;
        }
        // The handler builds the request text before the host is asked. The host's answer goes
        // back to the same handler.
        String text = handler.handleRequest(message);
        handler.handleResponse(message, target.apply(message.getEventName(), text));
    }
}
