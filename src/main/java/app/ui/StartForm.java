package app.ui;

/**
 * The window whose toolbars a ToolBarPanelBase builds: the main window.
 */
public interface StartForm {
    /**
     * The frame that owns the toolbars.
     */
    java.awt.Frame getFrame();
}
