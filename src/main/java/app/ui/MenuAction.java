package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * A menu command. A subclass says when it can run (isActionEnabled, asked each time the action's
 * state is read, so menus show the current state when they open) and what it does
 * (performAction, only run while enabled).
 */
public abstract class MenuAction extends AbstractAction {

    public MenuAction(String name) {
        super(name);
        // Both constructors register the action; the three-argument one goes through the
        // two-argument one.
        ActionUpdater.getInstance().register(this);
    }

    public MenuAction(String name, Icon icon) {
        super(name, icon);
        ActionUpdater.getInstance().register(this);
    }

    /**
     * With toolbar true the icon is also the action's large icon, the one toolbar buttons show.
     */
    public MenuAction(String name, Icon icon, boolean toolbar) {
        this(name, icon);
        if (toolbar)
            putValue(LARGE_ICON_KEY, icon);
    }

    /**
     * Sets the key that picks the command in an open menu.
     */
    public void setMnemonicKey(char key) {
        putValue(MNEMONIC_KEY, Integer.valueOf(KeyEvent.getExtendedKeyCodeForChar(key)));
    }

    protected abstract boolean isActionEnabled();

    protected abstract void performAction(ActionEvent event);

    /**
     * The enabled state is always computed; setEnabled changes a stored flag that this getter does
     * not read.
     */
    public boolean isEnabled() {
        return isActionEnabled();
    }

    /**
     * Tells the menu items and buttons of this command its current enabled state.
     */
    public void update() {
        boolean enabled = isActionEnabled();
        // The old value is the opposite of the new one so the change is never dropped as equal,
        // and listeners are always told.
        firePropertyChange("enabled", Boolean.valueOf(!enabled), Boolean.valueOf(enabled));
    }

    public void actionPerformed(ActionEvent event) {
        // Checked again, so a button or key that fires while the action is disabled does nothing.
        if (isActionEnabled())
            performAction(event);
    }
}
