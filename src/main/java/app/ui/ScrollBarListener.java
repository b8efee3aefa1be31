/*
 * Listens to a component, which the details panel attaches to its vertical scroll bar. Whenever
 * that component is shown or hidden, it queues a RevalidateTask with SwingUtilities.invokeLater,
 * so the content is laid out again after the visibility change has been handled. Moves and resizes
 * are ignored.
 */
package app.ui;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.SwingUtilities;

class ScrollBarListener implements ComponentListener {
  ScrollBarListener(UseCaseDetailsPanel detailsPanel) {
    this.detailsPanel = detailsPanel;
  }

  public void componentMoved(ComponentEvent e) {}

  public void componentResized(ComponentEvent e) {}

  public void componentShown(ComponentEvent e) { this.revalidateLater(); }

  public void componentHidden(ComponentEvent e) { this.revalidateLater(); }

  private void revalidateLater() {
    SwingUtilities.invokeLater(new RevalidateTask(this));
  }

  final UseCaseDetailsPanel detailsPanel;
}
