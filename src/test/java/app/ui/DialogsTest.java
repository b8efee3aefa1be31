package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Dialogs of the open project: the .umlx picker of File > Import > Visual UML, File > Export >
 * BPMN 2.0..., a stereotype's Tag Definitions page.
 */
class DialogsTest {

    /**
     * Depth-first search for the first component of the given kind, the root included; null if
     * there is none.
     */
    static Component find(Component c, Class kind) {
        if (kind.isInstance(c)) {
            return c;
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                Component found = find(child, kind);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Polls every 25 ms for up to 400 rounds, about 10 seconds, since the dialogs are opened with
     * invokeLater and appear some time later.
     */
    static Component waitFor(Class kind) throws Exception {
        for (int i = 0; i < 400; i++) {
            for (Window window : Window.getWindows()) {
                // Only showing dialogs count, so one disposed by an earlier step is not found
                // again.
                Component found = window instanceof JDialog && window.isShowing() ? find(window, kind) : null;
                if (found != null) {
                    return found;
                }
            }
            Thread.sleep(25);
        }
        throw new AssertionError("no dialog with " + kind.getSimpleName());
    }

    @Test
    void visualUmlImportAsksForTheUmlxFileFirst(@TempDir Path dir) throws Exception {
        File umlx = Files.createFile(dir.resolve("model.umlx")).toFile();
        // Started with invokeLater so this thread stays free to wait for the picker.
        SwingUtilities.invokeLater(() -> ActionController.getInstance().getHandlers().getModelingHandler().importVisualUml());
        PathPickerOwner picker = (PathPickerOwner) waitFor(PathPickerOwner.class);
        SwingUtilities.invokeLater(() -> picker.getBrowseButton().doClick());
        JFileChooser chooser = (JFileChooser) waitFor(JFileChooser.class);
        SwingUtilities.invokeAndWait(() -> {
            // The filter accepts .umlx files only, so an .xml file is refused.
            assertTrue(chooser.getFileFilter().getDescription().endsWith("(*.Umlx)"));
            assertTrue(chooser.getFileFilter().accept(umlx));
            assertFalse(chooser.getFileFilter().accept(new File(dir.toFile(), "model.xml")));
            chooser.setSelectedFile(umlx);
            chooser.approveSelection();
        });
        // An empty task runs after those queued by approveSelection, so the picker is updated
        // before it is read.
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(umlx.getAbsolutePath(), picker.getPathBox().getItemAt(0));
        assertEquals(umlx.getAbsolutePath(), picker.getPath());
        SwingUtilities.invokeAndWait(() -> picker.close(0));
        JOptionPane message = (JOptionPane) waitFor(JOptionPane.class);
        assertEquals("Visual UML import is not part of this program.", message.getMessage());
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(message).dispose());
    }

    /**
     * Clicks the second item of File > Export, the BPMN export, through invokeLater so the caller
     * can wait for its dialog.
     */
    static void runFileExportBpmn(MainWindow window) {
        for (Component c : window.getFileMenu().getMenuComponents()) {
            if (c instanceof JMenu && "Export".equals(((JMenu) c).getText())) {
                SwingUtilities.invokeLater(() -> ((JMenuItem) ((JMenu) c).getMenuComponent(1)).doClick());
            }
        }
    }

    @Test
    void bpmnExportAsksForAPathAndADiagram(@TempDir Path dir) throws Exception {
        MainWindow[] window = new MainWindow[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                window[0] = ModelTreeTest.openShop(dir.toFile());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            // A business process diagram is added and selected in the tree, and the export dialog
            // preselects it.
            ContentNode process = ProjectContext.getInstance().getSession().createDiagram("BusinessProcessDiagram");
            process.setName("Order Process");
            ProjectContext.getInstance().getSession().toElementArray()[0].addSubDiagram(process);
            window[0].getTreeController().reload();
            window[0].getTreeController().select(process);
        });
        // The file exists beforehand so that OK asks whether to overwrite it.
        File out = Files.createFile(dir.resolve("out.xml")).toFile();
        runFileExportBpmn(window[0]);
        BpmnExportDialog dialog = (BpmnExportDialog) waitFor(BpmnExportDialog.class);
        SwingUtilities.invokeAndWait(() -> {
            assertEquals("Order Process", dialog.getSelectedDiagram().getName());
            // OK stays disabled until a path is chosen.
            assertFalse(dialog.okButton().isEnabled());
        });
        // Component 2 of the path box's parent is taken as its browse button.
        SwingUtilities.invokeLater(() -> ((JButton) dialog.pathBox.getParent().getComponent(2)).doClick());
        JFileChooser chooser = (JFileChooser) waitFor(JFileChooser.class);
        SwingUtilities.invokeAndWait(() -> {
            // Chosen without an extension; the path box then holds out.xml, so the dialog appends
            // it.
            chooser.setSelectedFile(new File(dir.toFile(), "out"));
            chooser.approveSelection();
        });
        SwingUtilities.invokeAndWait(() -> {
            assertEquals(out.getAbsolutePath(), dialog.pathBox.getItemAt(0));
            assertTrue(dialog.okButton().isEnabled());
        });
        SwingUtilities.invokeLater(() -> dialog.okButton().doClick());
        JOptionPane overwrite = (JOptionPane) waitFor(JOptionPane.class);
        assertTrue(String.valueOf(overwrite.getMessage()).startsWith("File \"" + out.getAbsolutePath() + "\" already existing."));
        // Setting the value answers the question as a click on Yes would.
        SwingUtilities.invokeAndWait(() -> overwrite.setValue(Integer.valueOf(JOptionPane.YES_OPTION)));
        // Waits for the question to close so that waitFor finds the next message, not this pane.
        for (int i = 0; i < 400 && overwrite.isShowing(); i++) {
            Thread.sleep(25);
        }
        JOptionPane message = (JOptionPane) waitFor(JOptionPane.class);
        assertEquals("BPMN 2.0 export is not part of this program.", message.getMessage());
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(message).dispose());

        runFileExportBpmn(window[0]);
        BpmnExportDialog again = (BpmnExportDialog) waitFor(BpmnExportDialog.class);
        SwingUtilities.invokeAndWait(() -> {
            // The dialog opens again with the last output path.
            assertEquals(out.getAbsolutePath(), again.getOutputPath());
            again.close(2);
            window[0].dispose();
        });
    }

    static String[] definitionNames(ModelElement stereotype) {
        ModelElement[] defs = ((Stereotype3) stereotype).getTaggedValueContainer().toChildrenArray();
        String[] names = new String[defs.length];
        for (int i = 0; i < defs.length; i++) {
            names[i] = defs[i].getNickname();
        }
        return names;
    }

    static TaggedValueDefinitionsPanel openTagDefinitions(ElementMenu menu) throws Exception {
        SwingUtilities.invokeLater(() -> ModelTreeTest.item(menu, "Open Specification...").doClick());
        return (TaggedValueDefinitionsPanel) waitFor(TaggedValueDefinitionsPanel.class);
    }

    @Test
    void stereotypeTagDefinitionsAreAddedCheckedAndApplied(@TempDir File dir) throws Exception {
        MainWindow[] window = new MainWindow[1];
        ElementMenu[] menu = new ElementMenu[1];
        ModelTreeTest.onEdt(() -> {
            window[0] = LicenceTestSupport.evaluatingWindow();
            menu[0] = SpecificationsTest.menuFor(window[0], dir, "Stereotype", "Persistent");
        });
        TaggedValueDefinitionsPanel panel = openTagDefinitions(menu[0]);
        ModelTreeTest.onEdt(() -> {
            // Two definitions of kind 0 get the names Tag and Tag2; the third, of kind 2, is
            // stored with type 2 and shows the enumeration button.
            panel.addDefinition(0);
            panel.addDefinition(0);
            panel.addDefinition(2);
            // A cell is still being edited; stopping the edit commits it before the table is read.
            panel.table.getCellEditor().stopCellEditing();
            assertEquals("Tag", panel.table.getValueAt(0, 0));
            assertEquals("Tag2", panel.table.getValueAt(1, 0));
            assertTrue(SpecificationsTest.button(panel, "Edit enumeration...").isVisible());
            panel.table.setValueAt("x", 1, 0);
            panel.table.setValueAt("x", 2, 0);
            ValidationCollector collector = new ValidationCollector();
            // Two rows named x make the check fail with a duplicate-name error.
            assertFalse(panel.checkDefinitions(collector));
            assertEquals("Definition with name \"x\" already exists", collector.getErrors()[0].getMessage());
            // Renaming the third row removes the clash, so OK can apply the definitions.
            panel.table.setValueAt("Kind", 2, 0);
            SpecificationsTest.button(SwingUtilities.getWindowAncestor(panel), "OK").doClick();
            ModelElement stereotype = ProjectContext.getInstance().getSession().toElementArray()[0];
            assertEquals("[Tag, x, Kind]", java.util.Arrays.toString(definitionNames(stereotype)));
            assertEquals(2, ((Stereotype3) stereotype).getTaggedValueContainer().toChildrenArray()[2].getModelPropertyAsInt("type"));
        });
        TaggedValueDefinitionsPanel again = openTagDefinitions(menu[0]);
        ModelTreeTest.onEdt(() -> {
            assertEquals(3, again.table.getRowCount());
            again.table.setValueAt("Tag1", 0, 0);
            again.table.setRowSelectionInterval(1, 1);
        });
        // Started with invokeLater so this thread can answer the confirmation that removal shows.
        SwingUtilities.invokeLater(again::removeSelected);
        JOptionPane confirm = (JOptionPane) waitFor(JOptionPane.class);
        ModelTreeTest.onEdt(() -> confirm.setValue(Integer.valueOf(JOptionPane.YES_OPTION)));
        ModelTreeTest.onEdt(() -> {
            SpecificationsTest.button(SwingUtilities.getWindowAncestor(again), "OK").doClick();
            ModelElement stereotype = ProjectContext.getInstance().getSession().toElementArray()[0];
            assertEquals("[Tag1, Kind]", java.util.Arrays.toString(definitionNames(stereotype)));
            window[0].dispose();
        });
    }
}
