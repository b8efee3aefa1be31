/*
 * Applies a checkbox toggle to the diagram's grouping mask. It adds the box's flag when the box
 * becomes checked and subtracts it when the box is unchecked.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;

class GroupingMaskToggleListener
  implements ActionListener
{
  final GroupByMenuListener listener;
  
  GroupingMaskToggleListener(GroupByMenuListener listener)
  {
    this.listener = listener;
  }
  
  public void actionPerformed(ActionEvent event) {
    RepeatTimer timer = new RepeatTimer();
    timer.setDelay(0);
    int flag = Integer.parseInt(event.getActionCommand());
    // unchecking subtracts the flag from the mask
    if (!((JCheckBoxMenuItem)event.getSource()).isSelected()) {
      flag = -flag;
    }
    ChangeTracker tracker = ChangeTracker.current();
    // Records the change only while a tracker exists, is recording and is not suspended, and
    // always before the mask is written.
    if ((tracker != null) && (tracker.isRecording()) && 
      (!tracker.isSuspended())) {
      tracker.record(new PropertyChange(this.listener.menu.model, "groupingMask", Integer.TYPE));
    }
    
    DiagramModel model = (DiagramModel)this.listener.menu.model;
    // Example: with mask 20, unchecking the box for 4 gives 20 + -4 = 16.
    model.setGroupingMask(model.getGroupingMask() + flag);
    timer.stop();
  }
}
