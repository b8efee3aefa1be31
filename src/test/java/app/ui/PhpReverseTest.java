package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Tools > Instant Reverse... reads a PHP file into the open project (SourceParser and its lexer).
 */
class PhpReverseTest {

    @AfterEach
    void closeWindows() throws Exception {
        // Runs on the event thread. It closes every window and clears the project instance, so the
        // next test starts without either.
        SwingUtilities.invokeAndWait(() -> {
            for (Window window : Window.getWindows()) {
                window.dispose();
            }
            ProjectContext.setInstance(null);
        });
    }

    /** Chooses the file in Tools > Instant Reverse... of a new project and returns the message shown. */
    private static String reverse(File parent, String source) throws Exception {
        // A fresh directory per call, because one test reverses twice in the same temporary
        // folder.
        File tmp = Files.createTempDirectory(parent.toPath(), "project").toFile();
        File php = new File(tmp, "order.php");
        Files.writeString(php.toPath(), source);
        // A one-slot array lets the lambda hand the window back to this thread.
        MainWindow[] window = new MainWindow[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                window[0] = LicenceTestSupport.evaluatingWindow();
                ((ProjectFileActions) window[0].getFileMenu().getItem(0).getActionListeners()[0]).newProject(new File(tmp, "shop.vpp"));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        JMenuItem item = null;
        // Keeps the last item with this text. It stays null if there is none.
        for (int i = 0; i < window[0].getToolsMenu().getItemCount(); i++) {
            JMenuItem candidate = window[0].getToolsMenu().getItem(i);
            if (candidate != null && "Instant Reverse...".equals(candidate.getText())) {
                item = candidate;
            }
        }
        JMenuItem reverse = item;
        // invokeLater, not invokeAndWait: the click opens a modal chooser that holds the event
        // thread until it closes, so this thread must stay free to find and approve it.
        SwingUtilities.invokeLater(() -> reverse.doClick());
        JFileChooser chooser = (JFileChooser) DialogsTest.waitFor(JFileChooser.class);
        SwingUtilities.invokeAndWait(() -> {
            // The chooser's filter must accept a .php file.
            assertTrue(chooser.getFileFilter().accept(php));
            chooser.setSelectedFile(php);
            chooser.approveSelection();
        });
        JOptionPane message = (JOptionPane) DialogsTest.waitFor(JOptionPane.class);
        // Disposing the message window lets the modal call return. The message is still read
        // afterwards.
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(message).dispose());
        return String.valueOf(message.getMessage());
    }

    @Test
    void readsAClassIntoItsNamespacePackage(@TempDir File tmp) throws Exception {
        // The namespace becomes a top-level package named "app" that holds Order.
        String message = reverse(tmp, "<?php namespace app; class Order { public $id; function total($x) {} }");
        assertTrue(message.startsWith("1 classes read from"), message);
        ModelElement app = ProjectContext.getInstance().getSession().toElementArray()[0];
        assertEquals("app", app.getName());
        ModelElement order = app.getChildByName("Class", "Order");
        assertEquals("id", order.getChildAt("Attribute", 0).getName());
        ModelElement total = order.getChildAt("Operation", 0);
        assertEquals("total", total.getName());
        assertEquals("x", total.getChildAt("Parameter", 0).getName());
    }

    @Test
    void readingAClassAgainKeepsOneOfEachMember(@TempDir File tmp) throws Exception {
        String source = "<?php class Order { public $id; function total($x) {} }";
        // No namespace here, so Order itself is the session's only top-level element.
        reverse(tmp, source);
        File again = new File(tmp, "again.php");
        Files.writeString(again.toPath(), source);
        ModelSession session = ProjectContext.getInstance().getSession();
        SwingUtilities.invokeAndWait(() -> {
            try {
                // The second read goes straight into the same session. It must update Order rather
                // than add a copy or a second member.
                SourceImporter.reverse(again, session);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        assertEquals(1, session.toElementArray().length);
        ModelElement order = session.toElementArray()[0];
        assertEquals(1, order.toChildrenArray("Attribute").length);
        assertEquals(1, order.toChildrenArray("Operation").length);
        assertEquals(1, order.getChildAt("Operation", 0).toChildrenArray("Parameter").length);
    }

    @Test
    void keepsEachInterfaceMembersOwnDocAndReportsSyntaxErrors(@TempDir File tmp) throws Exception {
        // Each doc comment belongs to the operation below it, so area gets "The area." and not
        // "Draws.".
        reverse(tmp, "<?php\ninterface Shape {\n  /** Draws. */\n  public function draw($g);\n  /** The area. */\n  function area();\n}\n");
        ModelElement shape = ProjectContext.getInstance().getSession().toElementArray()[0];
        ModelElement area = shape.getChildAt("Operation", 1);
        assertEquals("The area.", area.getModelPropertyAsString("documentation"));
        assertEquals("public", shape.getChildAt("Operation", 0).getModelPropertyAsString("visibility"));

        // Clears the project so the next reverse starts a new one.
        SwingUtilities.invokeAndWait(() -> ProjectContext.setInstance(null));
        // "<?php " takes six columns, so the nameless "class" keyword is reported at column 7.
        assertTrue(reverse(tmp, "<?php class { }").startsWith("Encountered \"class\" at line 1, column 7."));
    }
}
