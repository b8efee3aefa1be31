/*
 * Builds and drives the window that lists available products and starts the chosen one. show
 * creates one static frame on its first call, checks for installed products and loads the server
 * configuration; when servers exist it shows a wait label while a ServerConnector runs on a new
 * thread, otherwise it rebuilds the window in its disconnected state. handleConnection and
 * createFrame replace the frame's content with a fresh ProductSelector each time, so selection and
 * Start button state live in that instance while the frame persists. Table, key and button
 * listeners call back into setSelection, launch and cancel; static helpers read and rewrite
 * edition properties files.
 */
package app.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Properties;

import javax.imageio.ImageIO;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class ProductSelector {

  /**
   * The one shared window, built on the first show call and reused afterwards; other classes read
   * it as a dialog parent.
   */
  static JFrame frame;
  /**
   * Gray centered label used as the content while servers are contacted; built once, together with
   * the frame.
   */
  private static JComponent waitLabel;

  private final JComponent component;
  private final JButton startButton;
  /**
   * Latest table selection, written by setSelection and read by launch.
   */
  private Product selectedProduct;
  private String selectedEdition;
  /**
   * Run by cancel; createFrame passes a FrameCloser, so Escape hides the window and exits.
   */
  private final Runnable cancelAction;

  /**
   * Entry point, rerun by the Refresh Server and Select Server buttons; the first call builds the
   * wait label and a frame showing the disconnected placeholder.
   */
  public static void show() {
    if (frame == null) {
      JLabel label = new JLabel("Connecting to server, please wait...");
      label.setFont(label.getFont().deriveFont(Font.BOLD));
      label.setForeground(Color.GRAY);
      label.setHorizontalAlignment(JLabel.CENTER);
      label.setVerticalAlignment(JLabel.CENTER);

      waitLabel = label;
      ProductSelector.frame = createFrame(null, false);
    }

    Product[] products = ProductRegistry.getProducts();
    int numInstalledProducts = products == null ? 0 : products.length;
    // With no installed products the user may let launchSuite run; a false return is reported, and
    // either answer continues to the server check.
    if (numInstalledProducts <= 0) {
      int ret = JOptionPane.showConfirmDialog(frame, "There is no product installed. Do you want to install the product(s) first?", "No Product Installed", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
      if (ret == JOptionPane.YES_OPTION) {
        if (!ProductRegistry.launchSuite()) {
          String msg = "Failed to start Design Suite automatically.";
          JOptionPane.showMessageDialog(frame, msg, "Product Selector", JOptionPane.ERROR_MESSAGE);
        }
      }
    }

    ServerConfig serverConfig = ServerConfigStore.load(true);
    LicenseServer[] licenseServers = serverConfig == null ? null : serverConfig.servers;
    LicenseSettings licenseSettings = serverConfig == null ? null : serverConfig.settings;
    // Missing configuration or settings fall back to DefaultLicenseSettings, so the connector on
    // this path receives non-null settings.
    if (licenseSettings == null) {
      licenseSettings = new DefaultLicenseSettings();
    }

    int numLicenseServers = licenseServers == null ? 0 : licenseServers.length;
    // The wait label replaces the content and the connection runs on its own thread, so the
    // calling thread, the event thread when a button triggers it, is not blocked.
    if (numLicenseServers > 0) {
      frame.setContentPane(waitLabel);
      frame.validate();

      Runnable task = new ServerConnector(licenseServers, licenseSettings);
      Thread thread = new Thread(task);
      thread.start();
    }
    else {
      String msg = "There is no license server being specified. Please click the Select Server button and specify the license server.";
      JOptionPane.showMessageDialog(frame, msg, "No License Server Specified", JOptionPane.ERROR_MESSAGE);
      // Rebuilds with connected false and no products, so the content becomes the
      // unable-to-connect placeholder.
      createFrame(null, false);
    }
  }

  /**
   * A non-null errorMsg is shown in an error dialog and the window is rebuilt disconnected;
   * otherwise it is rebuilt with the given products as connected.
   */
  static void handleConnection(Product[] products, String errorMsg, String errorTitle) {
    if (errorMsg != null) {
      JOptionPane.showMessageDialog(frame, errorMsg, errorTitle, JOptionPane.ERROR_MESSAGE);
      createFrame(null, false);
    }
    else {
      createFrame(products, true);
    }
  }

  /**
   * Reuses the static frame when it exists and only swaps its content; on first creation it also
   * sets the icon, sizes, centers and shows the frame.
   */
  private static JFrame createFrame(Product[] products, boolean connected) {
    // Get the frame ready.
    JFrame frame;
    boolean firstTimeCreation; 
    if (ProductSelector.frame == null) {
      firstTimeCreation = true;
      frame = new JFrame("Product Selector");
    }
    else {
      firstTimeCreation = false;
      frame = ProductSelector.frame;
    }

    FrameCloser frameCloser = new FrameCloser(frame);
    // A new ProductSelector per call yields fresh content and selection state; a reused frame
    // keeps its size and position.
    ProductSelector productSelector = new ProductSelector(products, connected, frameCloser);
    JComponent component = productSelector.getComponent();
    frame.setContentPane(component);
    frame.validate();

    if (firstTimeCreation) {
      try {
        // The path is relative to the working directory; a missing or unreadable icon is logged
        // and the frame opens without it.
        Image icon = ImageIO.read(new File("../resources/ProductSelector.png"));
        frame.setIconImage(icon);
      }
      catch (Exception ex) {
        Logger.error(ex);
      }

      frame.pack();
      // Enforces a minimum of 680 by 400: a packed size of 600 by 450 becomes 680 by 450.
      frame.setSize(Math.max(680, frame.getWidth()), Math.max(400, frame.getHeight()));

      // Move the frame to center of the screen.
      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      // On a 1920 by 1080 screen a 680 by 450 frame is placed at (620, 315).
      frame.setLocation((screenSize.width - frame.getWidth()) / 2, (screenSize.height - frame.getHeight()) / 2);

      // Closing the window ends the JVM, as Escape does through FrameCloser.
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      frame.setVisible(true);
    }
    return frame;
  }

  /**
   * Builds the panel: a product table with a selection header and Start button, or a gray
   * placeholder, plus a column of server buttons on the right; products may be null, and connected
   * only affects the placeholder text.
   */
  private ProductSelector(Product[] products, boolean connected, Runnable cancelAction) {
    this.cancelAction = cancelAction;
    int numInstalledProducts = products == null ? 0 : products.length;

    JPanel panel = new JPanel(new BorderLayout(0, 5));

    // WHEN_IN_FOCUSED_WINDOW makes Enter and Escape act wherever focus is in the window, not only
    // on the panel.
    InputMap inputMap = panel.getInputMap(JPanel.WHEN_IN_FOCUSED_WINDOW);
    inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), EnterKeyAction.KEY);
    inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), EscapeKeyAction.KEY);

    ActionMap actionMap = panel.getActionMap();
    actionMap.put(EnterKeyAction.KEY, new EnterKeyAction(this));
    actionMap.put(EscapeKeyAction.KEY, new EscapeKeyAction(this));

    if (numInstalledProducts > 0) {
      // Sorts the caller's array in place by ProductComparator rank.
      Arrays.sort(products, new ProductComparator(this));
    }

    ProductLicenseManager licenseManager = ProductLicenseManager.getInstance();
    ProductTableModel model = new ProductTableModel();
    for (int i = 0; i < numInstalledProducts; ++i) {
      Product product = products[i];
      // Only available products become rows; each row's license data comes from the shared
      // ProductLicenseManager.
      if (product.isAvailable()) {
        model.addRow(product, licenseManager);
      }
    }

    JButton startButton;
    if (model.getRowCount() == 0) { // Show a placeholder text.
      // This button is never added to the panel; it keeps the field non-null so launch can call
      // isEnabled, and stays disabled because no table can select a product.
      startButton = new JButton();
      JLabel placeholder = new JLabel();
      // Text choice: not connected gives the connection message; connected with zero installed
      // gives the none-installed message; connected with installed but none available gives the
      // unsupported message.
      if (!connected) {
        placeholder.setText("Unable to connect to server.");
      }
      else {
        if (numInstalledProducts == 0) {
          placeholder.setText("No product is installed.");
        }
        else {
          placeholder.setText("No product is supported by Floating License Server.");
        }
      }
      placeholder.setHorizontalAlignment(JLabel.CENTER);
      placeholder.setVerticalAlignment(JLabel.CENTER);
      placeholder.setFont(placeholder.getFont().deriveFont(Font.BOLD));
      placeholder.setForeground(Color.GRAY);
      panel.add(placeholder);
    }
    else { // Show the list of product.
      JTable table = new JTable(model);
      // Fits column 1 to the width of the given text rather than the column's real header.
      sizeColumn(table, 1, "Available/Total");
      table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

      // WHEN_FOCUSED bindings on the table are consulted before the panel's window bindings and
      // replace JTable's defaults, so Enter launches and Tab or Shift+Tab leave the table instead
      // of moving between cells.
      InputMap inputMap2 = table.getInputMap(JPanel.WHEN_FOCUSED);
      inputMap2.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), TableEnterAction.KEY);
      inputMap2.put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0), NextFocusAction.KEY);
      inputMap2.put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_DOWN_MASK), PreviousFocusAction.KEY);

      ActionMap actionMap2 = table.getActionMap();
      actionMap2.put(TableEnterAction.KEY, new TableEnterAction(this));
      actionMap2.put(NextFocusAction.KEY, new NextFocusAction(this, table));
      actionMap2.put(PreviousFocusAction.KEY, new PreviousFocusAction(this, table));

      table.addMouseListener(new TableMouseListener(this));

      // Deferred with invokeLater so the first selection and focus request run on the event thread
      // after construction returns.
      SwingUtilities.invokeLater(new InitialSelectionTask(this, model, table));

      JPanel productPanel = new JPanel();
      JLabel label = new JLabel("Selected Product:");
      JLabel iconLabel = new JLabel();
      JLabel nameLabel = new TitleLabel(this, "-");
      JLabel editionLabel = new SubtitleLabel(this, "-");
      nameLabel.setFont(nameLabel.getFont().deriveFont((float) 18));
      // The edition label takes the name label's 18-point font so both lines match.
      editionLabel.setFont(nameLabel.getFont());

      // On each selection change the listener updates icon, name and edition labels and calls
      // setSelection, which enables or disables Start.
      table.getSelectionModel().addListSelectionListener(new SelectionListener2(this, table, model, iconLabel, nameLabel, editionLabel));

      startButton = new JButton("Start");
      startButton.setMnemonic('S');
      startButton.addActionListener(new StartButtonListener(this));

      JPanel headerPanel = new JPanel();
      GridBagLayout layout = new GridBagLayout();
      headerPanel.setLayout(layout);
      // setConstraints stores a copy, so gc is reused between components; the icon spans two rows,
      // name sits on row 0, edition on row 1, and the Start button spans the remaining rows and
      // takes the spare width through weightx 1.
      GridBagConstraints gc = new GridBagConstraints();
      gc.anchor = GridBagConstraints.WEST;
      gc.insets.top = 2;
      gc.insets.right = 5;
      gc.gridheight = 2;
      layout.setConstraints(iconLabel, gc);
      gc.gridheight = 1;
      gc.gridy = 0;
      gc.weighty = 1;
      layout.setConstraints(nameLabel, gc);
      gc.gridy = 1;
      gc.weighty = 0;
      layout.setConstraints(editionLabel, gc);
      gc.weightx = 1;
      gc.gridy = 0;
      gc.gridheight = GridBagConstraints.REMAINDER;
      layout.setConstraints(startButton, gc);

      headerPanel.add(iconLabel);
      headerPanel.add(nameLabel);
      headerPanel.add(editionLabel);
      headerPanel.add(startButton);

      productPanel.setLayout(new BorderLayout());
      productPanel.add(label, BorderLayout.NORTH);
      productPanel.add(headerPanel, BorderLayout.CENTER);

      JPanel tablePanel = new JPanel(new BorderLayout());
      tablePanel.add(new JLabel("Available Product(s): "), BorderLayout.NORTH);
      tablePanel.add(new JScrollPane(table), BorderLayout.CENTER);

      panel.add(productPanel, BorderLayout.NORTH);
      panel.add(tablePanel, BorderLayout.CENTER);
    }

    JButton refreshButton = new JButton("Refresh Server");
    refreshButton.setMnemonic('R');
    JButton serverButton = new JButton("Select Server");
    serverButton.setMnemonic('e');

    refreshButton.addActionListener(new RefreshServerListener(this));
    serverButton.addActionListener(new SelectServerListener(this));

    JPanel buttonPanel = new JPanel(new BorderLayout());
    Component glue = Box.createGlue();
    GridBagLayout layout = new GridBagLayout();
    buttonPanel.setLayout(layout);
    // REMAINDER width puts each component on its own stretched row; only the glue has weighty 1,
    // so it absorbs spare height and keeps both buttons at the top.
    GridBagConstraints constraints = new GridBagConstraints();
    constraints.insets.bottom = 2;
    constraints.anchor = GridBagConstraints.NORTH;
    constraints.gridwidth = GridBagConstraints.REMAINDER;
    constraints.weightx = 1;
    constraints.fill = GridBagConstraints.HORIZONTAL;
    layout.setConstraints(serverButton, constraints);
    layout.setConstraints(refreshButton, constraints);
    constraints.weighty = 1;
    layout.setConstraints(glue, constraints);

    buttonPanel.add(serverButton);
    buttonPanel.add(refreshButton);
    buttonPanel.add(glue);

    buttonPanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 10, 5));

    panel.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
    panel.add(buttonPanel, BorderLayout.EAST);

    this.component = panel;
    this.startButton = startButton;
    // Both selection fields are still null here, so Start begins disabled until a table selection
    // reaches setSelection.
    this.startButton.setEnabled(this.selectedProduct != null && this.selectedEdition != null);
  }

  public JComponent getComponent() {
    return this.component;
  }

  /**
   * Always records the pair; Start is enabled only when both are non-null and the product supports
   * that edition, so a row without a license, which passes a null edition, leaves Start disabled.
   */
  void setSelection(Product product, String edition) {
    this.selectedProduct = product;
    this.selectedEdition = edition;
    if (this.startButton != null) {
      boolean enable = product != null && edition != null && product.supportsEdition(edition);
      this.startButton.setEnabled(enable);
    }
  }

  /**
   * Saves a changed edition, activates the license, closes and refreshes the session, stops a
   * running application, finds the executable, hands it to the launcher configuration and then
   * exits this JVM.
   */
  final void launch() {
    // The Enter binding on the table calls launch directly, so the button state is checked here as
    // well.
    if (!this.startButton.isEnabled()) {
      return;
    }

    Product product = this.selectedProduct;
    String edition = this.selectedEdition;
    if (product != null && edition != null) {
      boolean launch = false;
      // The installed edition was chosen, so nothing needs saving.
      if (product.edition.equals(edition)) {
        launch = true;
      }
      else {
        // A different edition goes into the product's own properties file and, when it exists and
        // is a separate file, into the shared product_edition.properties config file.
        File file = product.propertiesFile; 
        saveEdition(file, edition, product.id);

        file = AppDirectories.getConfigFile("product_edition.properties");
        if (file != null && file.exists() && !file.equals(product.propertiesFile)) {
          writeEdition(file, product.propertyPrefix, edition);
        }
        launch = true;
      }

      if (launch) {
        new ProductLicenseManager(product.id, edition).activate();
        
        ApplicationManager2 manager = ApplicationManager2.getInstance();
        manager.getSession().close();
        
        manager.getSession().refresh();
        
        if (ApplicationState.getInstance().isRunning()) {
          ApplicationState.getInstance().stop();
        }

        // Lookup order: an id-specific name in ../bin, the same name followed by a space and
        // product.version, then each launcher name in ../launcher; all paths are relative to the
        // working directory.
        File executable = null;
        String exeName = null;
        if ("vpuml".equals(product.id)) {
          exeName = "Diagram Studio";
        }
        else if ("bpva".equals(product.id)) {
          exeName = "Logizian";
        }
        else if ("ag".equals(product.id)) {
          exeName = "Agilian";
        }

        if (exeName != null) {
          executable = binaryFile(new File("..", "bin"), exeName);
          if (!executable.exists()) {
            executable = binaryFile(new File("..", "bin"), exeName + " " + product.version);
          }
        }
        if (executable == null || !executable.exists()) {
          String[] names = product.getLauncherNames();
          if (names != null) {
            File dir = new File("..", "launcher");
            for (String name: names) {
              File file = binaryFile(dir, name);
              if (file.exists()) {
                executable = file;
                break;
              }
            }
          }
        }

        // Null here means no id-specific name applied and no launcher file exists; the user gets
        // an error and nothing is started.
        if (executable == null) {
          JOptionPane.showMessageDialog(frame, "Cannot find the program of " + product.name + ".", "Product Selector", JOptionPane.ERROR_MESSAGE);
          return;
        }
        // The launcher gets the absolute path, a hidden console and no waiting for exit.
        LauncherConfig launcherConfig = LauncherManager.getInstance().getConfig();
        launcherConfig.setCommand(new String[] { executable.getAbsolutePath() });
        launcherConfig.setConsoleVisible(false);
        launcherConfig.setWaitForExit(false);

        try {
          // Waits one second before exiting; if the sleep is interrupted the exception is logged
          // and exit is skipped.
          Thread.sleep(1000);
          System.exit(0);
        }
        catch (Exception ex) {
          Logger.error(ex);
        }
      }
    }
  }

  /**
   * Runs the action given at construction, which createFrame makes a FrameCloser.
   */
  final void cancel() {
    this.cancelAction.run();
  }

  /**
   * Maps a name to the platform file: for "A B", Windows gives "A B.exe", Mac gives the
   * JavaApplicationStub inside "A B.app", other systems give "A_B".
   */
  private File binaryFile(File dir, String binaryName) {
    String filename;
    if (PlatformCheck.isWindows()) {
      filename = binaryName + ".exe";
    }
    else if (PlatformCheck.isMac()) {
      filename = binaryName + ".app" + File.separator + "Contents" + File.separator 
        + "MacOS" + File.separator + "JavaApplicationStub";
      if (!new File(dir, filename).exists()) {
        // Fall back to the app folder name with spaces replaced by underscores.
        filename = binaryName.replace(' ', '_') + ".app" + File.separator + "Contents" + File.separator 
          + "MacOS" + File.separator + "JavaApplicationStub";  
      }
    }
    else {
      // Other platforms: replace spaces with underscores.
      filename = binaryName.replace(' ', '_');
    }
    return new File(dir, filename); 
  }
  
  /**
   * Returns the product and edition properties, each null when absent, or null for the whole
   * result when the file is missing or cannot be read.
   */
  public static ProductSelection readSelection(File file) {
    try {
      Properties props = new Properties();
      InputStream os = new FileInputStream(file);
      try {
        props.load(os);
        return new ProductSelection(props.getProperty("product"), props.getProperty("edition"));
      }
      finally {
        os.close();
      }
    }
    catch (Exception ex) {
      return null;
    }
  }

  /**
   * Loads the whole file, sets one edition key and rewrites the file; if loading fails nothing is
   * written.
   */
  private static void saveEdition(File file, String edition, String productId) {
    try {
      Properties props = new Properties();
      InputStream os = new FileInputStream(file);
      try {
        props.load(os);
      }
      finally {
        os.close();
      }

      OutputStream out = new FileOutputStream(file);
      try {
        // For ids dbva, bpva and ag the id-specific edition key is used instead when that key
        // already exists and the file's product property is not the matching name; otherwise the
        // plain edition key is set.
        String propName = "edition";
        if ("dbva".equals(productId)) {
          if (props.getProperty("DB-VAedition") != null && !"DB-VA".equals(props.getProperty("product"))) {
            propName = "DB-VAedition";
          }
        }
        else if ("bpva".equals(productId)) {
          if (props.getProperty("BP-VAedition") != null && !"BP-VA".equals(props.getProperty("product"))) {
            propName = "BP-VAedition";
          }
        }
        else if ("ag".equals(productId)) {
          if (props.getProperty("AGedition") != null && !"Agilian".equals(props.getProperty("product"))) {
            propName = "AGedition";
          }  
        }
        props.setProperty(propName, edition);
        // store rewrites every loaded property plus the new value; a null comment still adds the
        // timestamp line that Properties writes.
        props.store(out, null);
      }
      finally {
        out.close();
      }
    }
    catch (Exception ex) {
      // Any failure is logged as a warning and launch continues without the saved edition.
      Logger.warn(ex);
    }
  }

  /**
   * Reads the key formed by prefix plus "edition", e.g. prefix "AG" reads "AGedition"; returns
   * null when the key is absent or the file cannot be read.
   */
  public static String readEdition(String propertyPrefix, File file) {
    try {
      Properties props = new Properties();
      InputStream os = new FileInputStream(file);
      try {
        props.load(os);
        return props.getProperty(propertyPrefix + "edition");
      }
      finally {
        os.close();
      }
    }
    catch (Exception ex) {
      return null;
    }
  }

  /**
   * Writes the same key readEdition reads, keeping all other properties; failures are logged as
   * errors and launch continues.
   */
  private static void writeEdition(File file, String propertyPrefix, String edition) {
    try {
      Properties props = new Properties();
      InputStream os = new FileInputStream(file);
      try {
        props.load(os);
      }
      finally {
        os.close();
      }

      OutputStream out = new FileOutputStream(file);
      try {
        props.setProperty(propertyPrefix + "edition", edition);
        props.store(out, null);
      }
      finally {
        out.close();
      }
    }
    catch (Exception ex) {
      Logger.error(ex);
    }
  }

  /**
   * Width is the header text's pixel width plus the renderer's left and right insets: text 90 wide
   * with insets 2 and 2 gives 94.
   */
  private void sizeColumn(JTable table, int index, String headerValue) {
    TableCellRenderer rend = table.getTableHeader().getDefaultRenderer();
    // The renderer component is requested with a null value only to read its font and insets.
    Component comp = rend.getTableCellRendererComponent(table, null, false, false, 0, index);
    Insets i = null;
    if (comp instanceof JComponent) {
      i = ((JComponent) comp).getInsets();
    }
    if (i == null) {
      // A renderer that is not a JComponent falls back to 5 pixels of right padding.
      i = new Insets(0, 0, 0, 5);
    }

    TableColumn col = table.getColumnModel().getColumn(index);
    if (headerValue == null) {
      headerValue = table.getColumnName(index);
    }
    int width = comp.getFontMetrics(comp.getFont()).stringWidth(headerValue) + i.left + i.right;
    col.setWidth(width);
    col.setPreferredWidth(width);
    col.setMaxWidth(width);
    col.setMaxWidth(1000);
  }

}
