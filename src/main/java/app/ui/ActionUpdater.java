package app.ui;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Brings the enabled state of every menu command up to date, after a change that can enable or
 * disable commands, such as another model becoming current. Commands register themselves when
 * made and are let go with the menus that hold them.
 */
public class ActionUpdater {

    private static final ActionUpdater instance = new ActionUpdater();

    private final List actions = new ArrayList();

    private ActionUpdater() {
    }

    public static ActionUpdater getInstance() {
        return instance;
    }

    synchronized void register(MenuAction action) {
        // Held weakly, so registering does not keep an action alive once its menu is gone.
        actions.add(new WeakReference(action));
    }

    public void update() {
        // Live actions are copied under the lock and updated outside it, so an update that
        // registers an action does not touch the list being walked, and other threads can still
        // register.
        List live = new ArrayList();
        synchronized (this) {
            for (Iterator it = actions.iterator(); it.hasNext();) {
                MenuAction action = (MenuAction) ((WeakReference) it.next()).get();
                // Actions already collected are dropped from the list here.
                if (action == null)
                    it.remove();
                else
                    live.add(action);
            }
        }
        for (Iterator it = live.iterator(); it.hasNext();)
            ((MenuAction) it.next()).update();
    }
}
