/*
 * Repaints the table whenever it gains or loses focus, and keeps repainting it briefly after focus
 * is lost.
 */
package app.ui;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class TableFocusListener implements FocusListener {
    final GridTable table;
    final DiagramPane view;

    TableFocusListener(GridDiagramPaneBuilder builder, GridTable gridTable, DiagramPane view) {
        this.table = gridTable;
        this.view = view;
    }

    public void focusGained(FocusEvent e) {
        this.table.repaint();
    }

    public void focusLost(FocusEvent e) {
        this.table.repaint();
        // If the view's last focus time is under 2000 ms ago, a RepaintLoop thread repaints every
        // 100 ms until two seconds have passed since then.
        if (System.currentTimeMillis() - this.view.getLastFocusTime() < 2000.0d) {
            new Thread(new RepaintLoop(this)).start();
        }
    }
}
