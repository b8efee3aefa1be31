/*
 * Saves the editor height whenever the split pane's divider moves: split height minus the new
 * divider location plus the divider size, so 600 - 400 + 5 stores 205.
 */
package app.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JSplitPane;

class DividerListener implements PropertyChangeListener {

  final TopicsPanel owner;

  DividerListener(TopicsPanel topicsPanel) {
    this.owner = topicsPanel;
  }

  public void propertyChange(PropertyChangeEvent evt) {
    JSplitPane splitter = (JSplitPane) evt.getSource();
    int value = splitter.getHeight() - (Integer) evt.getNewValue() + splitter.getDividerSize();
    AppManager.getInstance().getOptions().setTopicEditorHeight(value);
  }

}
