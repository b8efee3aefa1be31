package app.ui;

/**
 * Dialog content that closes its window with a result it keeps, under the names its subclasses use.
 */
public class DialogBase extends DialogContent {

    /**
     * Stays -1 until setResult, so closeDialog alone gives -1, the same as closing from the
     * window's own button.
     */
    private int result = -1;

    public void setResizableDialog(boolean resizable) {
        setResizable(resizable);
    }

    public void setDialogTitle(String title) {
        setTitle(title);
    }

    public void setDialogStyle(int style) {
        setDialogType(style);
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }

    /**
     * Closes the window; its showModal returns the result set before.
     */
    public void closeDialog() {
        // Does nothing until the content is shown in a DialogWindow.
        close(result);
    }
}
