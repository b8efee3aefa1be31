package app.ui;

import static app.ui.LogEntryTest.FIRST;
import static app.ui.LogEntryTest.LOG;
import static app.ui.LogEntryTest.SECOND;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LogViewerTest {

    @TempDir
    Path dir;

    LogViewer viewer;
    String userDir;

    @BeforeEach
    void useTemporaryUserFolder() {
        userDir = System.getProperty("app.user.dir");
        System.setProperty("app.user.dir", dir.resolve("user").toString());
    }

    @AfterEach
    void closeWindows() throws Exception {
        onEdt(() -> {
            for (Window w : Window.getWindows()) w.dispose();
            return null;
        });
        if (userDir == null) System.clearProperty("app.user.dir");
        else System.setProperty("app.user.dir", userDir);
    }

    @Test
    void opensALogAndSplitsItIntoEntriesAndSections() throws Exception {
        openAndProcess();
        assertEquals(JFrame.EXIT_ON_CLOSE, viewer.frame.getDefaultCloseOperation());
        assertEquals(3, viewer.entryBox.getItemCount());
        assertEquals("Original", viewer.entryBox.getItemAt(0).toString());
        assertEquals("2012/08/07 09:00:00 (Build 2)", viewer.entryBox.getItemAt(1).toString());
        assertEquals(1, viewer.entryBox.getSelectedIndex());
        assertEquals(SECOND, viewer.textArea.getText());
        assertEquals("(1)(1)(0)(1)", counts());
        assertFalse(button("Decode").isVisible());
    }

    @Test
    void filtersTheShownEntryByLevelAndTime() throws Exception {
        openAndProcess();
        onEdt(() -> { checkBox("Error").setSelected(false); return null; });
        assertEquals(SECOND.substring(0, SECOND.indexOf("[2012/08/07 09:00:10]")), viewer.textArea.getText());
        onEdt(() -> {
            checkBox("Error").setSelected(true);
            field(0).setText("2012/08/07 09:00:06");
            field(0).getActionMap().get("Enter").actionPerformed(null);
            return null;
        });
        // The banner message stays although it is before the window.
        assertTrue(viewer.textArea.getText().startsWith("[2012/08/07 09:00:00]"));
        assertFalse(viewer.textArea.getText().contains("d2"));
        assertTrue(viewer.textArea.getText().endsWith("B.java:3)\n"));
        onEdt(() -> {
            field(0).setText("");
            field(1).setText("2012/08/07 09:00:05");
            field(1).getActionMap().get("Enter").actionPerformed(null);
            return null;
        });
        assertTrue(viewer.textArea.getText().contains("d2"));
        assertFalse(viewer.textArea.getText().contains("e2"));
    }

    @Test
    void stepsToThePreviousAndNextEntry() throws Exception {
        openAndProcess();
        List<JButton> arrows = onEdt(() -> arrows());
        onEdt(() -> { arrows.get(1).doClick(); return null; });
        assertEquals(2, viewer.entryBox.getSelectedIndex());
        assertEquals(FIRST, viewer.textArea.getText());
        assertFalse(arrows.get(1).isEnabled());
        onEdt(() -> { arrows.get(0).doClick(); arrows.get(0).doClick(); return null; });
        assertEquals(0, viewer.entryBox.getSelectedIndex());
        assertEquals(LOG, viewer.textArea.getText());
        assertFalse(arrows.get(0).isEnabled());
    }

    @Test
    void clearsTheTextAndTheEntries() throws Exception {
        openAndProcess();
        onEdt(() -> { ((JComponent) viewer.frame.getContentPane()).getActionMap().get("Ctrl+N").actionPerformed(null); return null; });
        assertEquals("", viewer.textArea.getText());
        assertEquals(0, viewer.entryBox.getItemCount());
        assertFalse(viewer.entryBox.isVisible());
        assertTrue(button("Process").isVisible());
    }

    @Test
    void decodesTheTextThroughTheDecodingService() throws Exception {
        Files.write(AppDirectories.getFile("vpupdate.lunar.space").toPath(), "update.test:8080\n".getBytes(StandardCharsets.UTF_8));
        Process stub = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "stubs/src/DecodeServiceStub.java", "0", dir.resolve("stub").toString()).redirectErrorStream(true).start();
        SSLSocketFactory oldFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        try {
            BufferedReader out = new BufferedReader(new InputStreamReader(stub.getInputStream(), StandardCharsets.UTF_8));
            String ready = out.readLine();
            String port = ready.replaceAll(".* port (\\d+),.*", "$1");
            List<String> lines = new ArrayList<String>();
            Thread reader = new Thread(() -> {
                try {
                    for (String line = out.readLine(); line != null; line = out.readLine()) synchronized (lines) { lines.add(line); }
                } catch (Exception e) {
                    // the stand-in ended
                }
            });
            reader.setDaemon(true);
            reader.start();
            // The settings of the README: the stand-in is the https proxy and its certificate is trusted.
            KeyStore trust = KeyStore.getInstance("PKCS12");
            try (FileInputStream in = new FileInputStream(dir.resolve("stub/trust.p12").toFile())) {
                trust.load(in, "changeit".toCharArray());
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trust);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, tmf.getTrustManagers(), null);
            HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", port);

            openAndProcess();
            JButton decode = button("Decode");
            assertTrue(decode.isVisible());
            SwingUtilities.invokeLater(() -> decode.doClick());
            waitFor(() -> { synchronized (lines) { return lines.size() > 0; } });
            assertEquals("decode stand-in: loginKey update.test:8080, content " + SECOND.length() + " bytes", lines.get(0));
            onEdt(() -> null);
            assertEquals(SECOND, viewer.textArea.getText());
        } finally {
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
            HttpsURLConnection.setDefaultSSLSocketFactory(oldFactory);
            stub.destroy();
        }
    }

    /** Opens the test's log through File > Open and its chooser, then presses Process. */
    void openAndProcess() throws Exception {
        File log = dir.resolve("app.log").toFile();
        Files.write(log.toPath(), LOG.getBytes(StandardCharsets.UTF_8));
        viewer = onEdt(() -> new LogViewer());
        SwingUtilities.invokeLater(() -> viewer.frame.getJMenuBar().getMenu(0).getItem(1).doClick());
        AtomicReference<JFileChooser> chooser = new AtomicReference<JFileChooser>();
        waitFor(() -> {
            for (Window w : Window.getWindows())
                if (w.isShowing() && w != viewer.frame) chooser.set(find(w, JFileChooser.class));
            return chooser.get() != null;
        });
        onEdt(() -> {
            chooser.get().setSelectedFile(log);
            chooser.get().approveSelection();
            return null;
        });
        waitFor(() -> LOG.equals(viewer.textArea.getText()));
        onEdt(() -> { button("Process").doClick(); return null; });
    }

    static void waitFor(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!onEdt(() -> condition.getAsBoolean())) {
            assertTrue(System.currentTimeMillis() < end, "timed out");
            Thread.sleep(50);
        }
    }

    static <T> T onEdt(Callable<T> task) throws Exception {
        AtomicReference<T> result = new AtomicReference<T>();
        AtomicReference<Exception> failure = new AtomicReference<Exception>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(task.call());
            } catch (Exception e) {
                failure.set(e);
            }
        });
        if (failure.get() != null) throw failure.get();
        return result.get();
    }

    Container controls() {
        return (Container) viewer.frame.getContentPane().getComponent(0);
    }

    String counts() {
        StringBuilder sb = new StringBuilder();
        for (Component c : controls().getComponents())
            if (c instanceof JLabel && ((JLabel) c).getText().startsWith("(")) sb.append(((JLabel) c).getText());
        return sb.toString();
    }

    JButton button(String text) {
        for (Component c : controls().getComponents())
            if (c instanceof JButton && text.equals(((JButton) c).getText())) return (JButton) c;
        throw new AssertionError(text);
    }

    JCheckBox checkBox(String text) {
        for (Component c : controls().getComponents())
            if (c instanceof JCheckBox && text.equals(((JCheckBox) c).getText())) return (JCheckBox) c;
        throw new AssertionError(text);
    }

    /** The After (0) or Before (1) field. */
    JTextField field(int index) {
        List<JTextField> fields = new ArrayList<JTextField>();
        for (Component c : controls().getComponents())
            if (c instanceof JTextField) fields.add((JTextField) c);
        return fields.get(index);
    }

    /** The previous (0) and next (1) buttons. */
    List<JButton> arrows() {
        List<JButton> found = new ArrayList<JButton>();
        for (Component c : controls().getComponents())
            if (c instanceof JButton && ((JButton) c).getIcon() instanceof ArrowIcon) found.add((JButton) c);
        return found;
    }

    static <T> T find(Component c, Class<T> type) {
        if (type.isInstance(c)) return type.cast(c);
        if (c instanceof Container)
            for (Component d : ((Container) c).getComponents()) {
                T t = find(d, type);
                if (t != null) return t;
            }
        return null;
    }
}
