package v;

import javax.swing.SwingUtilities;

/**
 * Loads a node's children away from the event thread, then tells the tree; a loader that was
 * asked to stop leaves the node alone.
 */
public class NodeLoader implements Runnable {
    private final ModelTreeNode node;

    /**
     * Volatile, so a stop set from another thread is seen by run.
     */
    volatile boolean keepRunning = true;

    public NodeLoader(ModelTreeNode node) {
        this.node = node;
    }

    public void setRunning(boolean running) {
        keepRunning = running;
    }

    public void run() {
        // Checked before and after loading, so a stop requested during the load still keeps the
        // tree from being told.
        if (!keepRunning) {
            return;
        }
        node.ensureLoaded();
        if (keepRunning) {
            // The tree is told on the event thread.
            SwingUtilities.invokeLater(() -> node.fireNodeChanged());
        }
    }
}
