package app.ui;

/**
 * Repaints the table every 100 ms until two seconds pass after the view's last focus time.
 */
class RepaintLoop implements Runnable {
    final TableFocusListener focusHandler;

    RepaintLoop(TableFocusListener tableFocusListener) {
        this.focusHandler = tableFocusListener;
    }

    public void run() {
        // keep repainting the table for two seconds after the last focus time
        while (System.currentTimeMillis() - this.focusHandler.view.getLastFocusTime() < 2000.0d) {
            try {
                Thread.sleep(100);
            } catch (Exception e) {
            }
            // repaint is called from the background thread here, off the event dispatch thread.
            this.focusHandler.table.repaint();
        }
    }
}
