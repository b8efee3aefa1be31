package app.ui;

/**
 * Makes the head of a value handler chain, to which the handlers are appended.
 */
public class HandlerChainFactory {

    /**
     * Never instantiated; create is the only way in.
     */
    private HandlerChainFactory() {
    }

    public static ValueHandler create() {
        // A fresh head on each call, so chains never share handlers.
        return new ValueHandler();
    }
}
