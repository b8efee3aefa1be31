package app.ui;

import org.openide.modules.ModuleInstall;

/**
 * The module's install, run by the IDE: puts the Modeling menu into the Tools menu and the
 * toolbars into the Toolbars folder of the system file system, and takes them out again.
 */
public class ModelingModule extends ModuleInstall {
    /**
     * "Menu/Tools" is the folder path in the IDE's system file system where the menu items go.
     */
    private final MenuFolderManager toolsMenu = new MenuFolderManager("Menu/Tools");
    private final ToolsMenuInstaller menuInstaller = new ToolsMenuInstaller();

    /**
     * Called on each start of the module. uninstalled takes out the same menu items and toolbars.
     */
    public void restored() {
        menuInstaller.addMenuItems(toolsMenu);
        ToolbarBuilder.getInstance().populate();
    }

    public void uninstalled() {
        menuInstaller.removeMenuItems(toolsMenu);
        ToolbarBuilder.getInstance().uninstall();
    }
}
