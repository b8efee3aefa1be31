package app.ui;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles the pointer's input on the pages of a workspace, in one of its modes; reset goes back
 * to the first mode.
 */
public class InputHandler {
    private final Component workspace;

    private final List modes = new ArrayList();

    private DefaultMode mode;

    public InputHandler(Component workspace) {
        this.workspace = workspace;
    }

    public Component getWorkspace() {
        return workspace;
    }

    /**
     * Only the first mode added becomes current; later ones are just listed for reset.
     */
    public void addMode(DefaultMode added) {
        modes.add(added);
        if (mode == null) {
            mode = added;
        }
    }

    public DefaultMode getMode() {
        return mode;
    }

    /**
     * The mode set here need not be among the added ones; reset still returns to the first added.
     */
    public void setMode(DefaultMode mode) {
        this.mode = mode;
    }

    public void reset() {
        // With no modes added, reset leaves no current mode.
        mode = modes.isEmpty() ? null : (DefaultMode) modes.get(0);
    }
}
