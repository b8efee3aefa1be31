package app.ui;

/**
 * Base of the parts that put their entries into the IDE's menu folders and take them out again.
 */
public abstract class MenuInstaller {

    /**
     * Creates this installer's folders and entries through the folder manager.
     */
    public abstract void addMenuItems(MenuFolderManager main);

    /**
     * Deletes what addMenuItems created.
     */
    public abstract void removeMenuItems(MenuFolderManager main);
}
