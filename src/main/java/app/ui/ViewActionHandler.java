package app.ui;

/**
 * The view commands of the menus.
 */
public class ViewActionHandler {

    ViewActionHandler() {
    }

    /**
     * Stand-in: the style dialog is not part of this program.
     */
    public void showStyle() {
        ActionController.getInstance().showNotIncluded("The style dialog");
    }
}
