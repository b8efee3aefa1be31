/*
 * Drives a "Jump to:" drop-down for a text field: a JList of use case entries in a scroll pane,
 * shown as a Popup below the field. The constructor builds the content and attaches focus, key and
 * mouse listeners, which read and change the package fields here (list, model, toggle button and
 * the listPressed flag). showPopup reloads entries from the provider with no filter and selects
 * one, setFilter narrows the model by text, and hidePopup closes the current popup. The listeners
 * hand the chosen use case to the selection handler.
 */
package app.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.lang.reflect.Field;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.Popup;
import javax.swing.PopupFactory;

public class UseCaseJumpPopup {

  public UseCaseJumpPopup(UseCaseProvider useCaseSource,
                          JTextField field,
                          JToggleButton toggle,
                          SelectionListener selectionHandler,
                          ProjectContext context) {
    final UseCaseListModel listModel = new UseCaseListModel();
    final JList list = new JList(listModel);
    list.setCellRenderer(new UseCaseCellRenderer(context.getModel()));
    final JScrollPane scrollPane = new JScrollPane(list);
    final JLabel label = new JLabel(Messages.getInstance().translate("Jump to:"));
    final JPanel panel = new JPanel(new BorderLayout());
    panel.setBorder(BorderFactory.createRaisedBevelBorder());
    panel.add(label, BorderLayout.NORTH);
    panel.add(scrollPane, BorderLayout.CENTER);

    this.selectionHandler = selectionHandler;
    this.useCaseSource = useCaseSource;
    this.toggleButton = toggle;
    this.textField = field;
    this.listModel = listModel;
    this.list = list;
    this.scrollPane = scrollPane;
    this.popupContent = panel;

    this.textField.addFocusListener(new JumpFocusListener(this));
    this.textField.addKeyListener(new JumpKeyListener(this));
    this.list.addMouseListener(new JumpMouseListener(this));
    this.toggleButton.addMouseListener(new ToggleMouseListener(this));
  }

  public void showPopup(MatrixItem show) {
    UseCaseEntry[] entries = this.useCaseSource.getUseCaseEntries();

    this.listModel.setEntries(entries);
    this.listModel.setFilter((String)null);

    // Selects show when it is given, and otherwise the first entry, scrolling the selection into
    // view.
    if (show != null) list.setSelectedValue(show, true);
    else if (entries != null && entries.length > 0)
      list.setSelectedValue(entries[0], true);

    Component anchor = this.textField;
    // The popup matches the text field's current width and is 110 pixels high.
    this.popupContent.setPreferredSize(new Dimension(anchor.getWidth(), 110));
    Point topLeft = anchor.getLocationOnScreen();

    // Reads PopupFactory's private forceHeavyWeightPopupKey through reflection and sets it as a
    // client property on the field to request a heavyweight popup. If this fails, the exception is
    // logged and the popup is still shown.
    try {
      Field f = PopupFactory.class.getDeclaredField("forceHeavyWeightPopupKey");
      f.setAccessible(true);
      if (anchor instanceof JComponent) {
        JComponent c = (JComponent)anchor;
        c.putClientProperty(f.get(null), Boolean.TRUE);
      }
    } catch(Exception ex) {
      Logger.logError(ex);
    }

    PopupFactory pf = PopupFactory.getSharedInstance();
    // Screen coordinates of the field, offset by its height, so the popup opens directly below it.
    this.popup = pf.getPopup(anchor, popupContent,
                             topLeft.x, topLeft.y + anchor.getHeight());
    this.popup.show();
  }

  /**
   * Returns whether a popup was open; clearing the reference makes a second call return false.
   */
  public boolean hidePopup() {
    if (this.popup == null) return false;
    else {
      this.popup.hide();
      this.popup = null;
      return true;
    }
  }

  public void setFilter(String text) {
    this.listModel.setFilter(text);

    int selected = this.list.getSelectedIndex();

    // When the old index lies past the end of the filtered model, the selection resets to index 0;
    // for example, index 7 with 3 matches selects 0. An index of -1 (no selection) is left as it
    // is.
    if (selected < -1 || selected > (this.listModel.getSize()-1))
      this.list.setSelectedIndex(0);
  }

  final SelectionListener selectionHandler;
  final UseCaseProvider useCaseSource;
  final JToggleButton toggleButton;
  final JTextField textField;
  final UseCaseListModel listModel;
  final JList list;
  final JScrollPane scrollPane;
  /**
   * JumpMouseListener sets this between a press and release on the list, and JumpFocusListener
   * reads it, so clicking the list does not deselect the toggle.
   */
  boolean listPressed = false;

  private final JComponent popupContent;
  private Popup popup;
}
