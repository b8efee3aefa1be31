/*
 * Keeps the selector's header in step with the table selection: on each change it reads the
 * selected row from the model, shows a matching icon, the product name and the license edition,
 * then forwards the product and edition to setSelection. An empty selection resets the labels and
 * clears the selection, which disables Start.
 */
package app.ui;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionListener2 implements ListSelectionListener {

  private Icon umlIcon;
  private Icon sdeIcon;
  private Icon dbvaIcon;
  private Icon bpvaIcon;
  private Icon agIcon;

  final JTable table;
  final ProductTableModel model;
  final JLabel iconLabel;
  final JLabel nameLabel;
  final JLabel editionLabel;
  final ProductSelector selector;

  SelectionListener2(ProductSelector selector, JTable table, ProductTableModel model, JLabel iconLabel, JLabel nameLabel, JLabel editionLabel) {
    this.selector = selector;
    this.table = table;
    this.model = model;
    this.iconLabel = iconLabel;
    this.nameLabel = nameLabel;
    this.editionLabel = editionLabel;

    // Icons load once per listener from paths relative to the working directory; a missing file
    // yields an icon with no image rather than an error.
    umlIcon = new ImageIcon("../resources/vpuml.png");
    sdeIcon = new ImageIcon("../resources/sde.png");
    dbvaIcon = new ImageIcon("../resources/dbva.png");
    bpvaIcon = new ImageIcon("../resources/bpva.png");
    agIcon = new ImageIcon("../resources/ag.png");
  }

  @Override
  public void valueChanged(ListSelectionEvent e) {
    int row = table.getSelectedRow();
    if (row > -1) {
      TableRow tableRow = model.getRow(row);
      // Ids are matched exactly for vpuml, bpva and ag and by prefix for sde and dbva; any other
      // id is logged and gets no icon.
      if (tableRow.product.id.equals("vpuml")) {
        iconLabel.setIcon(umlIcon);
      }
      else if (tableRow.product.id.startsWith("sde")) {
        iconLabel.setIcon(sdeIcon);
      }
      else if (tableRow.product.id.startsWith("dbva")) {
        iconLabel.setIcon(dbvaIcon);
      }
      else if (tableRow.product.id.equals("bpva")) {
        iconLabel.setIcon(bpvaIcon);
      }
      else if (tableRow.product.id.equals("ag")) {
        iconLabel.setIcon(agIcon);
      }
      else {
        Logger.error(">> no icon: " + tableRow.product.id);
        iconLabel.setIcon(null);
      }
      nameLabel.setText(tableRow.product.name);

      // The edition line is shown only for a non-empty license edition, e.g. "X" becomes "X
      // Edition"; otherwise it is hidden.
      if (tableRow.license != null && tableRow.license.getEdition() != null && tableRow.license.getEdition().length() > 0) {
        editionLabel.setVisible(true);
        editionLabel.setText(tableRow.license.getEdition() + " Edition");
      }
      else {
        editionLabel.setVisible(false);
      }
      // A row without a license passes a null edition, which keeps Start disabled.
      selector.setSelection(tableRow.product, tableRow.license != null ? tableRow.license.getEdition() : null);
    }
    else {
      // No row selected: labels go back to "-" with the edition line visible.
      iconLabel.setIcon(null);
      nameLabel.setText("-");
      editionLabel.setText("-");
      editionLabel.setVisible(true);
      selector.setSelection(null, null);
    }
  }

}
