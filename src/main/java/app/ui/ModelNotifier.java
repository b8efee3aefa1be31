package app.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Tells listeners of model objects made, changed and removed. A listener hears of every object,
 * or of one object it registered for; the event's property is "created", "changed" or "removed"
 * and its source the object.
 */
public class ModelNotifier {
    private static ModelNotifier instance;

    /**
     * Listeners of every object. REGISTERED maps an object to its own listeners, and both are
     * guarded by the LISTENERS lock.
     */
    private static final List LISTENERS = new ArrayList();

    private static final Map REGISTERED = new HashMap();

    public ModelNotifier() {
    }

    /**
     * Synchronized so that two threads never make two instances. Other instances made with the
     * public constructor share the same static lists.
     */
    public static synchronized ModelNotifier getInstance() {
        if (instance == null) {
            instance = new ModelNotifier();
        }
        return instance;
    }

    public void addListener(PropertyChangeListener listener) {
        synchronized (LISTENERS) {
            LISTENERS.add(listener);
        }
    }

    public void removeListener(PropertyChangeListener listener) {
        synchronized (LISTENERS) {
            LISTENERS.remove(listener);
        }
    }

    /**
     * Makes the listener hear of the given object only.
     */
    public void register(Object source, PropertyChangeListener listener) {
        synchronized (LISTENERS) {
            List listeners = (List) REGISTERED.get(source);
            if (listeners == null) {
                listeners = new ArrayList();
                REGISTERED.put(source, listeners);
            }
            // A listener registered twice for an object hears each of its events twice.
            listeners.add(listener);
        }
    }

    /**
     * Starts a list of listeners for the given object, kept until it is unregistered.
     */
    public void register(Object source) {
        synchronized (LISTENERS) {
            // Listeners already registered for the object are kept.
            if (!REGISTERED.containsKey(source)) {
                REGISTERED.put(source, new ArrayList());
            }
        }
    }

    /**
     * Drops the listeners registered for the given object.
     */
    public void unregister(Object source) {
        synchronized (LISTENERS) {
            REGISTERED.remove(source);
        }
    }

    /**
     * Tells of objects made (created true) or changed.
     */
    public void fire(ModelObject[] objects, boolean created) {
        for (int i = 0; i < objects.length; i++) {
            // Null entries fire nothing.
            if (objects[i] != null) {
                notify(objects[i], created ? "created" : "changed");
            }
        }
    }

    public void fire(ModelObject object, boolean created) {
        fire(new ModelObject[] {object}, created);
    }

    public void fireRemoved(Object object) {
        notify(object, "removed");
    }

    private void notify(Object source, String what) {
        List targets;
        synchronized (LISTENERS) {
            // The listeners are copied under the lock and called outside it. A listener may then
            // add or remove listeners without a ConcurrentModificationException, and the lock is
            // not held during callbacks.
            targets = new ArrayList(LISTENERS);
            List registered = (List) REGISTERED.get(source);
            if (registered != null) {
                // Listeners of every object hear first, then the object's own.
                targets.addAll(registered);
            }
        }
        // The old value is always null and the new value is the source itself.
        PropertyChangeEvent event = new PropertyChangeEvent(source, what, null, source);
        for (Iterator i = targets.iterator(); i.hasNext();) {
            ((PropertyChangeListener) i.next()).propertyChange(event);
        }
    }
}
