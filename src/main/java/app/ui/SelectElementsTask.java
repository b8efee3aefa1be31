/*
 * Deferred task that selects the given elements through the diagram's controller; showTopic queues
 * it when the first linked element is out of view.
 */
package app.ui;

class SelectElementsTask implements Runnable {

  final ContentNode diagram;

  final Document2[] elements;

  final TopicsPanel owner;

  SelectElementsTask(TopicsPanel topicsPanel, ContentNode diagram, Document2[] elements) {
    this.owner = topicsPanel;
    this.diagram = diagram;
    this.elements = elements;
  }

  public void run() {
    diagram.getController().selectElements(elements, true, true);
  }

}
