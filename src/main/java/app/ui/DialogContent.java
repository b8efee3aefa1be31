package app.ui;

import java.awt.Dimension;

import javax.swing.JPanel;

/**
 * The content of a dialog window, carrying the window's title, size, type and whether it can be
 * resized. It closes its window with a result through close.
 */
public class DialogContent extends JPanel {

    /**
     * Empty, never null, by default; DialogWindow keeps its own title while this is empty.
     */
    private String title = "";
    /**
     * Null means the window is packed to its content's preferred size.
     */
    private Dimension dialogSize;
    private int dialogType;
    private boolean resizable;
    private DialogWindow window;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setDialogSize(int width, int height) {
        dialogSize = new Dimension(width, height);
    }

    public Dimension getDialogSize() {
        return dialogSize;
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    public int getDialogType() {
        return dialogType;
    }

    public void setResizable(boolean resizable) {
        this.resizable = resizable;
    }

    public boolean isResizable() {
        return resizable;
    }

    /**
     * Set by DialogWindow.setContent; until then close does nothing.
     */
    void setWindow(DialogWindow window) {
        this.window = window;
    }

    /**
     * Closes the window this content is shown in; showModal returns result.
     */
    public void close(int result) {
        if (window != null)
            window.close(result);
    }
}
