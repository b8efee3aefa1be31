package app.ui;

import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

/**
 * The popup menu of an element on a diagram. Each item made by createMenuItem runs the controller
 * of its action (getMenuAction) when chosen.
 */
public class ContextMenu extends JPopupMenu {

    /**
     * Maps an action id to the VPAction of its item. A second item with the same id replaces the
     * first one here.
     */
    private final Map actions = new HashMap();

    private final MenuContext context;

    public ContextMenu(MenuContext context) {
        this.context = context;
    }

    public JMenuItem createMenuItem(String actionId, Object parentId, String label, Icon icon) {
        VPAction action = new VPAction(actionId, label);
        actions.put(actionId, action);
        JMenuItem item = new JMenuItem(label, icon);
        // The controller is read when the item is chosen, so it can be set on getMenuAction's
        // action after the item is made. With no controller set, choosing the item does nothing.
        item.addActionListener(e -> {
            if (action.getActionController() != null) {
                action.getActionController().performAction(action, new VPContext(context), e);
            }
        });
        return item;
    }

    public VPAction getMenuAction(String actionId) {
        return (VPAction) actions.get(actionId);
    }

    /** The report writer's page menu (no diagram element). */
    public ContextMenu() {
        // The cast picks the MenuContext constructor. Actions then receive a VPContext built on
        // null.
        this((MenuContext) null);
    }

    /** Shows an Import... item that runs the listener, at x, y of the invoker. */
    public void show(java.awt.Component invoker, Object source, int x, int y, java.awt.event.ActionListener listener) {
        JMenuItem item = new JMenuItem(Messages.get().text("Import..."));
        item.addActionListener(listener);
        add(item);
        show(invoker, x, y);
    }
}
