/*
 * Validates and lays out the details panel's content panel when run, queued on the event thread by
 * ScrollBarListener.
 */
package app.ui;

class RevalidateTask implements Runnable {
  RevalidateTask(ScrollBarListener parent) {
    this.parent = parent;
  }

  public void run() {
    this.parent.detailsPanel.contentPanel.validate();
    this.parent.detailsPanel.contentPanel.doLayout();
  }

  final ScrollBarListener parent;
}
