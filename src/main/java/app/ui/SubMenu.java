package app.ui;

import javax.swing.JMenu;

/**
 * A sub-menu of the Modeling menu.
 */
public class SubMenu extends JMenu {

    public SubMenu(String text) {
        super(text);
    }

    public void setMenuMnemonic(char mnemonic) {
        // Swing maps the letter to its key, ignoring its case.
        setMnemonic(mnemonic);
    }
}
