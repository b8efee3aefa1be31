package app.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * Modal dialog that edits the licence-server list (address, name, access code, key file of each
 * entry) and the proxy settings in place. OK writes the fields back into the given objects.
 */
public class ServerDialog extends JDialog implements ActionListener {

  /**
   * Column order matches the indices that text reads on OK.
   */
  private static final String[] COLUMNS = { "Server URL", "Name", "Access Code", "Key File" };

  private final LicenseServer[] servers;
  private final LicenseSettings settings;
  private final DefaultTableModel model;
  private final JTable table;
  private final JCheckBox proxyBox = new JCheckBox("Use proxy");
  private final JTextField hostField = new JTextField(16);
  private final JTextField portField = new JTextField(5);
  private final JCheckBox authBox = new JCheckBox("Proxy requires authentication");
  private final JTextField userField = new JTextField(12);
  private final JPasswordField passwordField = new JPasswordField(12);
  private final JButton okButton = new JButton("OK");
  private final JButton cancelButton = new JButton("Cancel");
  private boolean changed;

  private ServerDialog(LicenseServer[] servers, LicenseSettings settings, JFrame owner) {
    // Modal, so setVisible in edit blocks until the dialog is disposed.
    super(owner, "Select License Server", true);
    this.servers = servers;
    this.settings = settings;

    this.model = new DefaultTableModel(COLUMNS, 0);
    // One row per server, in order; OK writes row i back to servers[i].
    for (int i = 0; i < servers.length; ++i) {
      this.model.addRow(new Object[] { servers[i].getUrl(), servers[i].getName(), servers[i].getAccessCode(), servers[i].getKeyFilename() });
    }
    this.table = new JTable(this.model);
    // Tall enough for every row plus one. With 3 servers and 16-pixel rows it is 64 pixels high.
    this.table.setPreferredScrollableViewportSize(new Dimension(560, this.table.getRowHeight() * (servers.length + 1)));
    this.table.getColumnModel().getColumn(0).setPreferredWidth(200);

    this.proxyBox.setSelected(settings.isEnabled());
    this.hostField.setText(settings.getHost());
    this.portField.setText(String.valueOf(settings.getPort()));
    this.authBox.setSelected(settings.isAuthenticated());
    this.userField.setText(settings.getUser());
    // The fields start from the current settings, and only OK writes them back, so Cancel leaves
    // the settings as they were.
    this.passwordField.setText(settings.getPassword());

    JPanel proxyPanel = new JPanel(new GridLayout(0, 2, 5, 2));
    proxyPanel.setBorder(BorderFactory.createTitledBorder("Proxy"));
    proxyPanel.add(this.proxyBox);
    proxyPanel.add(new JLabel());
    proxyPanel.add(new JLabel("Host:"));
    proxyPanel.add(this.hostField);
    proxyPanel.add(new JLabel("Port:"));
    proxyPanel.add(this.portField);
    proxyPanel.add(this.authBox);
    proxyPanel.add(new JLabel());
    proxyPanel.add(new JLabel("User:"));
    proxyPanel.add(this.userField);
    proxyPanel.add(new JLabel("Password:"));
    proxyPanel.add(this.passwordField);

    JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttonPanel.add(this.okButton);
    buttonPanel.add(this.cancelButton);
    this.okButton.addActionListener(this);
    this.cancelButton.addActionListener(this);

    JPanel panel = new JPanel(new BorderLayout(0, 5));
    panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    panel.add(new JScrollPane(this.table), BorderLayout.CENTER);
    JPanel south = new JPanel(new BorderLayout());
    south.add(proxyPanel, BorderLayout.CENTER);
    south.add(buttonPanel, BorderLayout.SOUTH);
    panel.add(south, BorderLayout.SOUTH);
    setContentPane(panel);
    getRootPane().setDefaultButton(this.okButton);
    pack();
    setLocationRelativeTo(owner);
  }

  /**
   * Shows the dialog and waits for it to close. True when the user pressed OK, and then the
   * servers and settings hold what the user entered.
   */
  public static boolean edit(LicenseServer[] servers, LicenseSettings settings, JFrame owner) {
    ServerDialog dialog = new ServerDialog(servers, settings, owner);
    // Returns only after the dialog closes. Closing it from the window frame leaves changed false.
    dialog.setVisible(true);
    return dialog.changed;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    if (e.getSource() == this.okButton) {
      // A cell still being edited is committed first; otherwise its typed text would not reach the
      // model.
      if (this.table.isEditing()) {
        this.table.getCellEditor().stopCellEditing();
      }
      int port;
      try {
        // The port is checked before anything is written, so an invalid port leaves the servers
        // and settings unchanged and the dialog open.
        port = Integer.parseInt(this.portField.getText().trim());
      }
      catch (NumberFormatException ex) {
        JOptionPane.showMessageDialog(this, "The proxy port must be a number.", getTitle(), JOptionPane.ERROR_MESSAGE);
        return;
      }
      for (int i = 0; i < this.servers.length; ++i) {
        // Empty cells become null, which the store leaves out of the file.
        this.servers[i].setUrl(text(i, 0));
        this.servers[i].setName(text(i, 1));
        this.servers[i].setAccessCode(text(i, 2));
        this.servers[i].setKeyFilename(text(i, 3));
      }
      this.settings.setEnabled(this.proxyBox.isSelected());
      // The host is trimmed; the user and password are kept exactly as typed.
      this.settings.setHost(this.hostField.getText().trim());
      this.settings.setPort(port);
      this.settings.setAuthenticated(this.authBox.isSelected());
      this.settings.setUser(this.userField.getText());
      // An empty password field gives an empty string, not null.
      this.settings.setPassword(new String(this.passwordField.getPassword()));
      this.changed = true;
    }
    // Cancel and a valid OK both close the dialog; only OK sets changed.
    dispose();
  }

  /**
   * The trimmed text of a cell, or null when it is empty.
   */
  private String text(int row, int column) {
    Object value = this.model.getValueAt(row, column);
    // A cell that was never filled may hold null.
    String text = value == null ? "" : value.toString().trim();
    return text.length() == 0 ? null : text;
  }

}
