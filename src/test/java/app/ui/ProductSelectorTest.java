package app.ui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Permission;
import java.util.List;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

/**
 * The product selector: the server list edited, saved and asked (the licence-server stand-in
 * refuses), and behind that a table of products: selection, Start, Esc.
 */
class ProductSelectorTest {

  @TempDir
  Path dir;

  String userDir;
  String installDir;
  File editionFile;

  @BeforeEach
  void useTemporaryFolders() throws Exception {
    // Both values are put back in restore(), which clears a property that was unset, since
    // setProperty refuses a null value.
    userDir = System.getProperty("app.user.dir");
    installDir = System.getProperty("app.install.dir");
    System.setProperty("app.user.dir", dir.resolve("user").toString());
    System.setProperty("app.install.dir", dir.resolve("install").toString());
    editionFile = dir.resolve("install/sde/product_edition.properties").toFile();
    editionFile.getParentFile().mkdirs();
    // The installed edition file must exist before the selector runs; Start rewrites its edition
    // key.
    Files.writeString(editionFile.toPath(), "product=VP-UML\nedition=Professional\n");
    // The licence manager is a single shared instance, so licences added by one test would
    // otherwise reach the next.
    ProductLicenseManager.getInstance().clear();
  }

  @AfterEach
  void restore() throws Exception {
    // The frame field is static; it is cleared so the next test's waits cannot find this test's
    // window.
    SwingUtilities.invokeAndWait(() -> {
      for (Window window : Window.getWindows()) {
        window.dispose();
      }
      ProductSelector.frame = null;
    });
    restore("app.user.dir", userDir);
    restore("app.install.dir", installDir);
  }

  @Test
  void editsTheServerListAndShowsTheServersRefusal() throws Exception {
    @SuppressWarnings("unchecked")
    List<String>[] actions = new List[1];
    HttpServer server = LicenceTestSupport.startStandIn(Files.createDirectories(dir.resolve("stub")), actions);
    try {
      String url = "http://127.0.0.1:" + server.getAddress().getPort();
      // invokeLater, not invokeAndWait, because the listener opens a modal dialog that would block
      // until closed.
      SwingUtilities.invokeLater(() -> new SelectServerListener(null).actionPerformed(null));
      ServerDialog dialog = (ServerDialog) await(() -> showing(ServerDialog.class));
      SwingUtilities.invokeAndWait(() -> {
        JTable table = find(dialog, JTable.class, null);
        table.setValueAt(url, 0, 0);
        table.setValueAt("Office", 0, 1);
        table.setValueAt("code-1", 0, 2);
        find(dialog, JButton.class, "OK").doClick();
      });

      // The frame is null until OK leads to the selector window; the probe returns null then, so
      // await keeps polling.
      await(() -> ProductSelector.frame == null ? null : find(ProductSelector.frame, JLabel.class, "No product is supported by Floating License Server."));
      LicenseServer[] saved = ServerConfigStore.load(false).servers;
      assertEquals(4, saved.length);
      assertArrayEquals(new String[] { url, "Office", "code-1", null }, new String[] { saved[0].getUrl(), saved[0].getName(), saved[0].getAccessCode(), saved[0].getKeyFilename() });
      assertEquals("http://", saved[1].getUrl());
      assertEquals(1, ServerConfigStore.load(true).servers.length);
      assertTrue(actions[0].contains(LicenseConstants.ACTION_TYPE_17));
    }
    finally {
      server.stop(0);
    }
  }

  @Test
  void startWritesTheChosenEditionAndLaunchesTheProgram() throws Exception {
    ProductLicenseManager.getInstance().addLicense(new ProductLicense("vpuml", "Enterprise", 2, 5));
    Product[] products = ProductRegistry.getProducts();
    showTable(products);
    await(() -> find(ProductSelector.frame, SubtitleLabel.class, "Enterprise Edition"));
    assertEquals("Modelworks for UML", find(ProductSelector.frame, TitleLabel.class, null).getText());

    LauncherConfig config = LauncherManager.getInstance().getConfig();
    // Start ends by asking for System.exit; the status is recorded instead of ending the test's
    // JVM.
    int[] exit = exitsBlocked(() -> find(ProductSelector.frame, JButton.class, "Start").doClick());
    try {
      assertEquals(0, exit[0]);
      assertEquals("Enterprise", load(editionFile).getProperty("edition"));
      // ../bin holds no program here, so the name with the version appended is the last one tried.
      assertEquals(new File(new File("..", "bin"), "Diagram_Studio_" + AppInfo.getVersion()).getAbsolutePath(), config.getCommand()[0]);
      assertEquals("vpuml", ProductSelector.readSelection(AppDirectories.getFile(ProductLicenseManager.SELECTION_FILE)).product);
    }
    finally {
      // The launcher config is shared, so its command is cleared for later tests.
      config.setCommand(null);
    }
  }

  @Test
  void escapeClosesTheWindow() throws Exception {
    showTable(new Product[0]);
    JComponent pane = (JComponent) ProductSelector.frame.getContentPane();
    Object key = pane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
    int[] exit = exitsBlocked(() -> pane.getActionMap().get(key).actionPerformed(null));
    assertEquals(0, exit[0]);
    assertFalse(ProductSelector.frame.isVisible());
  }

  @Test
  void productsOfEqualRankCompareEqual() {
    ProductComparator comparator = new ProductComparator(null);
    assertEquals(0, comparator.compare(product("vpuml"), product("vpuml")));
    // Ids of no known rank compare equal both ways, and "ag" sorts before them.
    assertEquals(0, comparator.compare(product("x"), product("y")));
    assertTrue(comparator.compare(product("ag"), product("x")) < 0 && comparator.compare(product("x"), product("ag")) > 0);
  }

  /**
   * The selector's window, as show() opens it, with the servers' answer handed in.
   */
  private static void showTable(Product[] products) throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      ProductSelector.frame = new JFrame("Product Selector");
      ProductSelector.frame.setVisible(true);
      ProductSelector.handleConnection(products, null, null);
    });
  }

  private static Product product(String id) {
    return new Product(id, id, "1", "Standard", null, id, new String[0], new String[0]);
  }

  /**
   * Runs the task on the event thread with System.exit blocked; the status asked for, or -1.
   */
  @SuppressWarnings("removal")
  private static int[] exitsBlocked(Runnable task) throws Exception {
    // Stays -1 when the task never asks to exit.
    int[] status = { -1 };
    // checkPermission is empty so installing this manager denies nothing but exit.
    System.setSecurityManager(new SecurityManager() {
      @Override
      public void checkPermission(Permission perm) {
      }

      @Override
      public void checkExit(int code) {
        status[0] = code;
        // Throwing is what stops the exit; the task's catch swallows it, so invokeAndWait returns
        // normally.
        throw new SecurityException("exit blocked by the test");
      }
    });
    try {
      SwingUtilities.invokeAndWait(() -> {
        try {
          task.run();
        }
        catch (SecurityException ex) {
        }
      });
    }
    finally {
      // Removed in finally so a failing task cannot leave exits blocked for the rest of the run.
      System.setSecurityManager(null);
    }
    return status;
  }

  private static Window showing(Class<?> type) {
    for (Window window : Window.getWindows()) {
      if (type.isInstance(window) && window.isShowing()) {
        return window;
      }
    }
    return null;
  }

  /**
   * Depth-first in component order; the first match wins, and a null text matches any component of
   * the type.
   */
  private static <T extends Component> T find(Container root, Class<T> type, String text) {
    for (Component child : root.getComponents()) {
      if (type.isInstance(child) && (text == null || text.equals(text(child)))) {
        return type.cast(child);
      }
      if (child instanceof Container) {
        T found = find((Container) child, type, text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /**
   * Only labels and buttons give text, so other components never match a non-null text.
   */
  private static String text(Component c) {
    return c instanceof JLabel ? ((JLabel) c).getText() : c instanceof JButton ? ((JButton) c).getText() : null;
  }

  /**
   * Up to 200 polls 50 ms apart, about 10 seconds; each probe runs on the event thread so it sees
   * settled Swing state.
   */
  private static <T> T await(java.util.concurrent.Callable<T> probe) throws Exception {
    for (int i = 0; i < 200; i++) {
      T[] found = (T[]) new Object[1];
      SwingUtilities.invokeAndWait(() -> {
        try {
          found[0] = probe.call();
        }
        catch (Exception ex) {
          // Runnable cannot throw checked exceptions, so they are wrapped to surface from
          // invokeAndWait.
          throw new IllegalStateException(ex);
        }
      });
      if (found[0] != null) {
        return found[0];
      }
      Thread.sleep(50);
    }
    throw new AssertionError("not shown in time");
  }

  private static Properties load(File file) throws Exception {
    Properties props = new Properties();
    try (InputStream in = new FileInputStream(file)) {
      props.load(in);
    }
    return props;
  }

  private static void restore(String key, String value) {
    if (value == null) {
      System.clearProperty(key);
    }
    else {
      System.setProperty(key, value);
    }
  }

}
