/*
 * Modal dialog that shows the given paths in a single-selection list and lets the user confirm
 * one. The OK button starts disabled. PathSelectionListener calls updateOkButton on every
 * selection change, so OK is enabled only while a path is selected. accept stores result 0 and
 * cancel stores 2, and both then close the dialog.
 */
package app.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class PathSelectionDialog extends AbstractDialog
{
  private JList pathList;
  private JButton okButton;
  
  public PathSelectionDialog(PathItem[] paths)
  {
    setDialogSize(600, 300);
    Translator translator = Translator.getInstance();
    setDialogTitle(translator.translate("Select Path"));
    setDialogModal(true);
    
    setCloseMode(4);
    
    setLayout(new BorderLayout());
    // updateOkButton dereferences okButton, which is created only on the next line, after the
    // list's selection listener is attached.
    add("Center", createListPanel(translator, paths));
    add("South", createButtonPanel(translator));
  }
  
  private Component createButtonPanel(Translator translator) {
    JPanel panel = new JPanel();
    // Alignment 2 is FlowLayout.RIGHT, so the buttons sit at the right edge.
    panel.setLayout(new FlowLayout(2));
    
    this.okButton = new JButton(translator.translate("OK"));
    this.okButton.setMnemonic('o');
    this.okButton.setEnabled(false);
    
    addDefaultButton(this.okButton);
    
    JButton cancelButton = new JButton(translator.translate("Cancel"));
    cancelButton.setMnemonic('c');
    cancelButton.addActionListener(new PathDialogCancelListener(this));
    
    addCancelButton(cancelButton);
    
    this.okButton.addActionListener(new PathDialogOkListener(this));
    
    panel.add(this.okButton);
    panel.add(cancelButton);
    
    // Gives OK and Cancel the same width, at least 75 pixels.
    EqualWidthGroup buttonGroup = new EqualWidthGroup();
    buttonGroup.addAll(new JComponent[] { this.okButton, cancelButton
    });
    buttonGroup.setMinWidth(75);
    return panel;
  }
  
  final void accept() {
    setResult(0);
    close();
  }
  
  final void cancel() {
    setResult(2);
    close();
  }
  
  private Component createListPanel(Translator translator, PathItem[] paths) {
    JPanel panel = new JPanel();
    panel.setLayout(new BorderLayout());
    
    this.pathList = new JList(paths);
    // 0 is ListSelectionModel.SINGLE_SELECTION, so at most one path can be chosen.
    this.pathList.setSelectionMode(0);
    this.pathList.setCellRenderer(new PathRenderer());
    this.pathList.setVisibleRowCount(8);
    
    this.pathList.getSelectionModel().addListSelectionListener(new PathSelectionListener(this));
    
    JLabel label = new JLabel(translator.translate("Paths: "));
    label.setDisplayedMnemonic('p');
    label.setLabelFor(this.pathList);
    panel.add("North", label);
    
    panel.add("Center", new JScrollPane(this.pathList));
    return panel;
  }
  
  final void updateOkButton() {
    this.okButton.setEnabled(getSelectedPath() != null);
  }
  
  /**
   * Returns null when no row is selected.
   */
  PathItem getSelectedPath() { return (PathItem)this.pathList.getSelectedValue(); }
}
