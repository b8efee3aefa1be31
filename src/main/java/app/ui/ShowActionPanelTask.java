/*
 * Last step of showActionPanel: replaces whatever actionHolder holds with the button bar, marks it
 * active and lays out, then runs each callback in order. A null callback array is allowed.
 */
package app.ui;

class ShowActionPanelTask implements Runnable {

  final Runnable[] callbacks;

  final TopicsPanel owner;

  ShowActionPanelTask(TopicsPanel topicsPanel, Runnable[] callbacks) {
    this.owner = topicsPanel;
    this.callbacks = callbacks;
  }

  public void run() {
    owner.actionHolder.removeAll();
    owner.actionHolder.add(owner.actionPanel, "actionPanel");
    owner.actionLayout.show(owner.actionHolder, "actionPanel");
    owner.activeComponent = owner.actionPanel;
    owner.validate();

    if (callbacks != null) {
      for (Runnable task : callbacks) {
        task.run();
      }
    }
  }

}
