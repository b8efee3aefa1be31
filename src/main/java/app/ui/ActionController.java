package app.ui;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Runs the menu commands: each command hands its work to one of the handlers, and dialogs of
 * the handlers open over the main window.
 */
public class ActionController {

    /**
     * Made eagerly; the whole program shares one controller and one set of handlers.
     */
    private static final ActionController instance = new ActionController();

    private final ActionHandlers handlers = new ActionHandlers();
    /**
     * Null until the main window sets itself; dialogs opened before that have no parent.
     */
    private Component parent;

    private ActionController() {
    }

    public static ActionController getInstance() {
        return instance;
    }

    public ActionHandlers getHandlers() {
        return handlers;
    }

    /**
     * The window the handlers' dialogs open over; the main window sets itself here.
     */
    public void setParent(Component parent) {
        this.parent = parent;
    }

    public Component getParent() {
        return parent;
    }

    /**
     * The message of a command whose feature is not part of this program.
     */
    void showNotIncluded(String feature) {
        DialogUtil.showMessageDialog(parent,
                Localizer.getInstance().localize("{0} is not part of this program.", feature),
                AppInfo.baseName, JOptionPane.INFORMATION_MESSAGE);
    }
}
