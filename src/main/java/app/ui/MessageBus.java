package app.ui;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Hands each published validation message to the message panes that subscribed.
 */
public class MessageBus {

    private static final MessageBus INSTANCE = new MessageBus();

    /**
     * Copy-on-write lets a subscriber unsubscribe while a message is being delivered.
     */
    private final List subscribers = new CopyOnWriteArrayList();

    public static MessageBus instance() {
        return INSTANCE;
    }

    public void subscribe(Consumer<ValidationMessage> subscriber) {
        // Subscribing twice delivers each message twice.
        subscribers.add(subscriber);
    }

    public void unsubscribe(Consumer<ValidationMessage> subscriber) {
        subscribers.remove(subscriber);
    }

    public void publish(ValidationMessage message) {
        // Runs on the caller's thread in subscription order; an exception stops the rest.
        for (Object subscriber : subscribers) {
            ((Consumer<ValidationMessage>) subscriber).accept(message);
        }
    }
}
