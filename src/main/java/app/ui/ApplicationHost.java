package app.ui;

import java.awt.Frame;

/**
 * The window the licence check runs for (the main window): owner of its dialogs, and what restarts
 * when the licence or edition changes.
 */
public interface ApplicationHost {

    public Frame getFrame();

    /**
     * Called so that a licence or edition change takes effect.
     */
    public void requestRestart();
}
