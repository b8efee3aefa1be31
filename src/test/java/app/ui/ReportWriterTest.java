package app.ui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.Consumer;
import java.util.zip.ZipFile;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The report writer as Tools > Report > Report Writer... opens it on a new project: its pages and
 * layout, the page menu's inserts, adding a diagram, deleting, list numbering and the exports.
 */
class ReportWriterTest {

    interface Step {
        void run() throws Exception;
    }

    private MainWindow main;
    private ProjectFileActions files;
    private DiagramWindow writer;

    private static void onEdt(Step step) throws Exception {
        Exception[] failure = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                step.run();
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        if (failure[0] != null)
            throw failure[0];
    }

    /** Clicks the button later on the event thread, then fills the dialog it opens and presses OK. */
    private static void clickAndAnswer(AbstractButton button, Consumer<Container> fill) throws Exception {
        SwingUtilities.invokeLater(button::doClick);
        for (int i = 0; i < 400; i++) {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
                    onEdt(() -> {
                        if (fill != null && pane.getMessage() instanceof Container)
                            fill.accept((Container) pane.getMessage());
                        pane.setValue(JOptionPane.OK_OPTION);
                    });
                    onEdt(() -> { });
                    return;
                }
            }
            Thread.sleep(25);
        }
        throw new AssertionError("no dialog from " + button.getText());
    }

    private static void type(Container c, String text) {
        for (Component child : c.getComponents()) {
            if (child instanceof JTextField) {
                ((JTextField) child).setText(text);
                return;
            }
        }
    }

    /** Types the text at the end of a paragraph's editor, as the keys would. */
    private static void type(PageItem paragraph, String text) throws Exception {
        javax.swing.text.Document document = ((javax.swing.JEditorPane) paragraph.getComponent()).getDocument();
        document.insertString(document.getLength(), text, null);
    }

    private static JMenuItem find(MenuElement menu, String... path) {
        for (MenuElement e : menu.getSubElements()) {
            if (e instanceof JPopupMenu) {
                JMenuItem found = find(e, path);
                if (found != null)
                    return found;
            } else if (e instanceof JMenuItem && path[0].equals(((JMenuItem) e).getText())) {
                if (path.length == 1)
                    return (JMenuItem) e;
                return find(e, java.util.Arrays.copyOfRange(path, 1, path.length));
            }
        }
        return null;
    }

    private DocumentElement[] elements() {
        return writer.getController().getModel().getElements();
    }

    @BeforeEach
    void openReportWriter(@TempDir File dir) throws Exception {
        onEdt(() -> {
            main = LicenceTestSupport.evaluatingWindow();
            JMenu file = main.getFileMenu();
            for (int i = 0; i < file.getItemCount(); i++)
                if (file.getItem(i) != null && "New Project".equals(file.getItem(i).getActionCommand()))
                    files = (ProjectFileActions) file.getItem(i).getActionListeners()[0];
            files.newProject(new File(dir, "shop.mproj"));
            openWriter();
        });
        assertNotNull(writer);
    }

    private void openWriter() {
        find(main.getJMenuBar().getMenu(2), "Report", "Report Writer...").doClick();
        for (Window w : Window.getWindows())
            if (w instanceof DiagramWindow && w.isShowing())
                writer = (DiagramWindow) w;
    }

    /** File > Close Project, then opens the project's file again. */
    private void closeAndReopen() throws Exception {
        File file = files.getProject().getFile();
        find(main.getFileMenu(), "Close Project").doClick();
        files.openProject(file, false);
    }

    @Test
    void aGroupShowsItsDiagramsAgainAfterTheProjectIsReopened() throws Exception {
        JPopupMenu[] menu = new JPopupMenu[1];
        onEdt(() -> {
            ProjectContext.getInstance().getSession().createDiagram("ClassDiagram").setName("Orders");
            menu[0] = writer.getView().createPageMenu(null, null);
        });
        clickAndAnswer(find(menu[0], "Insert", "Group..."), null);
        int items = ((GroupElement) elements()[0]).getItems().length;
        assertTrue(items > 0);
        onEdt(() -> {
            closeAndReopen();
            openWriter();
            assertEquals(items, ((GroupElement) elements()[0]).getItems().length);
        });
    }

    @Test
    void closeProjectKeepsTheTypedTextAndClosesTheReportWriter() throws Exception {
        onEdt(() -> {
            writer.getController().insertElement();
            type(writer.getView().getFocus(), "Typed last");
            DiagramWindow closed = writer;
            closeAndReopen();
            assertFalse(closed.isDisplayable());
            assertTrue(DiagramWindow.findReport(ProjectContext.getInstance()).getProperty("report").contains("Typed+last"));
        });
    }

    @Test
    void theTitleBarCloseButtonDisposesTheWindowAndKeepsTheTypedText() throws Exception {
        onEdt(() -> {
            writer.getController().insertElement();
            type(writer.getView().getFocus(), "Typed last");
            writer.dispatchEvent(new WindowEvent(writer, WindowEvent.WINDOW_CLOSING));
            assertFalse(writer.isDisplayable());
            closeAndReopen();
            assertTrue(DiagramWindow.findReport(ProjectContext.getInstance()).getProperty("report").contains("Typed+last"));
        });
    }

    @AfterEach
    void close() throws Exception {
        onEdt(() -> {
            writer.dispose();
            files.discardProject();
            main.dispose();
        });
    }

    @Test
    void reportWriterShowsTwoPagesSideBySideAndSavesWithTheProject() throws Exception {
        onEdt(() -> {
            DiagramController c = writer.getController();
            c.insertSection();
            c.insertLabel();
            c.insertTable();
            PageController view = writer.getView();
            assertEquals(2, view.getPageCount());
            view.setLayoutMode(3);
            view.setSize(1400, 900);
            view.validate();
            view.getPanel().doLayout();
            assertEquals(view.getPage(0).getY(), view.getPage(1).getY());
            assertTrue(view.getPage(1).getX() > view.getPage(0).getX() + view.getPage(0).getWidth());
            String saved = DiagramWindow.findReport(ProjectContext.getInstance()).getProperty("report");
            assertTrue(saved.contains("\nsection|") && saved.contains("\nbreak|") && saved.contains("\ntable|"));
        });
    }

    @Test
    void aTableWhoseColumnsWereAllRemovedLoadsAgain() throws Exception {
        onEdt(() -> {
            writer.getController().insertTable();
            for (DocumentElement e : elements())
                if (e instanceof TableElement)
                    while (((TableElement) e).getColumnCount() > 0)
                        ((TableElement) e).removeColumn(((TableElement) e).getColumn(0));
            writer.getController().markModified();
            closeAndReopen();
        });
        DocumentBody body = new DocumentBody();
        assertTimeoutPreemptively(Duration.ofSeconds(10),
                () -> new DocumentLoader(null).load(body, new Project(DiagramWindow.findReport(ProjectContext.getInstance()))));
        assertEquals(0, ((TableElement) body.getElements()[body.getElements().length - 1]).getColumnCount());
    }

    @Test
    void pageMenuInsertsEachItemSelectedAndTheCoverPageFirst(@TempDir File dir) throws Exception {
        File text = new File(dir, "notes.txt");
        Files.write(text.toPath(), "Imported notes".getBytes(StandardCharsets.UTF_8));
        JPopupMenu[] menu = new JPopupMenu[1];
        String[] commands = { "Section", "Table", "Page Break", "Paragraph", "Connector" };
        Class<?>[] kinds = { SectionRecord.class, TableElement.class, SectionBreak.class, ListParagraph.class, ListParagraph.class };
        for (int i = 0; i < commands.length; i++) {
            int n = i;
            onEdt(() -> {
                find(writer.getView().createPageMenu(null, null), "Insert", commands[n]).doClick();
                assertEquals(n + 1, elements().length);
                PageItem[] selected = writer.getView().getItems();
                assertEquals(kinds[n], selected[selected.length - 1].getElement().getClass());
            });
        }
        onEdt(() -> menu[0] = writer.getView().createPageMenu(null, null));
        clickAndAnswer(find(menu[0], "Insert", "Group..."), null);
        onEdt(() -> menu[0] = writer.getView().createPageMenu(null, null));
        clickAndAnswer(find(menu[0], "Import..."), c -> type(c, text.getPath()));
        onEdt(() -> {
            assertTrue(elements()[elements().length - 2] instanceof GroupElement);
            assertEquals("Imported notes", ((ListParagraph) elements()[elements().length - 1]).getText().replaceFirst("^\\S+ ", ""));
            find(writer.getView().createPageMenu(null, null), "Insert", "Cover Page").doClick();
            assertTrue(((SectionRecord) elements()[0]).isCover());
            assertEquals(8, elements().length);
        });
    }

    @Test
    void addDiagramFillsTheUseCaseTemplateWithTheDiagram() throws Exception {
        onEdt(() -> {
            UseCaseDetails diagram = new UseCaseDetails();
            ProjectContext.getInstance().getSession().addDiagram(diagram);
            diagram.setName("Ordering");
            Document2 actor = diagram.createShape("Actor");
            actor.setName("Clerk");
            actor.setLayout(new java.awt.Rectangle(10, 10, 80, 40));
            find(writer.getView().createPageMenu(null, null), "Add Diagram", "Ordering").doClick();
            assertEquals(4, elements().length);
            FieldElement heading = (FieldElement) elements()[0];
            assertEquals("Name", heading.getTemplate()[0]);
            assertEquals("Ordering", ((LeafNode) heading.getRoot(null).getChild(0)).getText());
            assertTrue(((FieldElement) elements()[1]).getRoot(null).getChild(0) instanceof RdImageItem);
            RdTableItem shapes = (RdTableItem) ((FieldElement) elements()[3]).getRoot(null).getChild(0);
            assertEquals("Clerk", ((LeafNode) shapes.getRows()[1].getCells()[0].getChild(0)).getText());
            assertEquals(heading.getGroupName(), ((FieldElement) elements()[3]).getGroupName());
        });
    }

    @Test
    void deleteRemovesTheSelectedSection() throws Exception {
        JPopupMenu[] menu = new JPopupMenu[1];
        onEdt(() -> {
            DiagramController c = writer.getController();
            c.insertSection();
            c.insertSection();
            c.insertSection();
            writer.getView().select(null);
            PageItem second = writer.getView().getPageItems().get(1);
            writer.getView().setItemSelected(second, true);
            menu[0] = writer.getView().createPageMenu(second, null);
        });
        DocumentElement second = elements()[1];
        clickAndAnswer(find(menu[0], "Delete"), null);
        onEdt(() -> {
            assertEquals(2, elements().length);
            assertFalse(java.util.Arrays.asList(elements()).contains(second));
            assertEquals(2, writer.getView().getPageItems().getCount());
        });
    }

    @Test
    void textTypedInAParagraphIsKeptWhenATableOrCoverPageIsInsertedNext() throws Exception {
        for (String command : new String[] { "Table", "Cover Page" }) {
            onEdt(() -> {
                find(writer.getView().createPageMenu(null, null), "Insert", "Paragraph").doClick();
                type(writer.getView().getFocus(), "Typed before " + command);
                find(rightClick(writer.getView().getPage(0), 10, 10), "Insert", command).doClick();
            });
        }
        onEdt(() -> {
            writer.getController().insertElement();
            java.util.List<String> texts = new java.util.ArrayList<>();
            for (DocumentElement e : elements())
                if (e instanceof ListParagraph)
                    texts.add(((ListParagraph) e).getText());
            // the new paragraph goes after the selected cover page, first of the three
            assertEquals(java.util.Arrays.asList("1 ", "2 Typed before Table", "3 Typed before Cover Page"), texts);
            assertTrue(DiagramWindow.findReport(ProjectContext.getInstance()).getProperty("report").contains("Typed+before+Cover+Page"));
        });
    }

    /** Right-clicks the component at x, y (a press that is the popup trigger) and returns the page menu shown. */
    private static JPopupMenu rightClick(Component c, int x, int y) {
        c.dispatchEvent(new java.awt.event.MouseEvent(c, java.awt.event.MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
            java.awt.event.InputEvent.BUTTON3_DOWN_MASK, x, y, 1, true, java.awt.event.MouseEvent.BUTTON3));
        return (JPopupMenu) javax.swing.MenuSelectionManager.defaultManager().getSelectedPath()[0];
    }

    @Test
    void rightClickDeleteRemovesTheParagraphUnderItNotTheTextBoxAddedBefore() throws Exception {
        JPopupMenu[] menu = new JPopupMenu[1];
        onEdt(() -> {
            writer.getController().insertSection();
            menu[0] = rightClick(writer.getView().getPageItems().get(0).getComponent(), 30, 40);
        });
        clickAndAnswer(find(menu[0], "Add Text Box"), c -> type(c, "Shop floor"));
        SectionRecord section = (SectionRecord) elements()[0];
        assertEquals("Shop floor", section.getPoints()[0].getText());
        onEdt(() -> {
            find(writer.getView().createPageMenu(null, null), "Insert", "Paragraph").doClick();
            menu[0] = rightClick(writer.getView().getPageItems().get(1).getComponent(), 5, 5);
        });
        clickAndAnswer(find(menu[0], "Delete"), null);
        onEdt(() -> {
            assertArrayEquals(new DocumentElement[] { section }, elements());
            assertEquals(1, section.getPoints().length);
        });
    }

    private String[] labels() {
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (DocumentElement e : elements())
            texts.add(((ListParagraph) e).getText().trim());
        return texts.toArray(new String[0]);
    }

    @Test
    void insertingBeforeTheSecondLabelNumbersOneToFour() throws Exception {
        onEdt(() -> {
            DiagramController c = writer.getController();
            for (int i = 0; i < 3; i++)
                c.insertElement();
            assertArrayEquals(new String[] { "1", "2", "3" }, labels());
            writer.getView().select(null);
            writer.getView().setItemSelected(writer.getView().getPageItems().get(0), true);
            c.insertElement();
            assertArrayEquals(new String[] { "1", "2", "3", "4" }, labels());
        });
    }

    private AbstractButton toolButton(String text) {
        javax.swing.JToolBar bar = (javax.swing.JToolBar) writer.getContentPane().getComponent(0);
        for (Component c : bar.getComponents())
            if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()))
                return (AbstractButton) c;
        throw new AssertionError(text);
    }

    @Test
    void exportsPdfAndWordFromTheWindowAndTheToolsMenu(@TempDir File dir) throws Exception {
        File pdf = new File(dir, "report.pdf");
        File docx = new File(dir, "report.docx");
        onEdt(() -> {
            writer.getController().insertElement();
            type(writer.getView().getFocus(), "Order handling");
            writer.getController().insertTable();
            ProjectContext.getInstance().getSession().createDiagram("ClassDiagram").setName("Orders");
            find(writer.getView().createPageMenu(null, null), "Add Diagram", "Orders").doClick();
        });
        clickAndAnswer(toolButton("Export PDF"), c -> type(c, pdf.getPath()));
        assertEquals("%PDF", new String(Files.readAllBytes(pdf.toPath()), 0, 4, StandardCharsets.US_ASCII));
        clickAndAnswer(toolButton("Export Word"), c -> type(c, docx.getPath()));
        assertTrue(docx.delete());
        onEdt(() -> find(main.getJMenuBar().getMenu(2), "Report", "Generate Word Report...").doClick());
        assertTrue(pdf.delete());
        onEdt(() -> find(main.getJMenuBar().getMenu(2), "Report", "Generate PDF Report...").doClick());
        assertEquals("%PDF", new String(Files.readAllBytes(pdf.toPath()), 0, 4, StandardCharsets.US_ASCII));
        try (ZipFile zip = new ZipFile(docx)) {
            String xml = new String(zip.getInputStream(zip.getEntry("word/document.xml")).readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(xml.contains("Order handling</w:t>"));
            assertTrue(xml.contains(">Column 2</w:t>"));
            assertTrue(xml.contains(">Orders</w:t>"));
            assertNotNull(zip.getEntry("word/media/image1.png"));
        }
    }

    @Test
    void aNumberedParagraphKeepsOneNumberAfterReopeningAndExporting(@TempDir File dir) throws Exception {
        File docx = new File(dir, "report.docx");
        onEdt(() -> {
            writer.getController().insertElement();
            type(writer.getView().getFocus(), "Scope of the model. Reviewed.");
        });
        for (int i = 0; i < 2; i++) {
            onEdt(() -> {
                closeAndReopen();
                openWriter();
            });
            // with a cover page the export lays the report out again and numbers it anew
            clickAndAnswer(toolButton("Export Word"), c -> {
                type(c, docx.getPath());
                ((JCheckBox) c.getComponent(4)).setSelected(true);
            });
        }
        onEdt(() -> writer.getController().insertElement());
        assertArrayEquals(new String[] { "1 Scope of the model. Reviewed.", "2" }, labels());
        try (ZipFile zip = new ZipFile(docx)) {
            String xml = new String(zip.getInputStream(zip.getEntry("word/document.xml")).readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(xml.contains(">1 Scope of the model. Reviewed.</w:t>"));
        }
        assertTrue(DiagramWindow.findReport(ProjectContext.getInstance()).getProperty("report").contains("|1+Scope+of+the+model.+Reviewed.|"));
    }

    @Test
    void levelsAreNumberedInTheirFormats() {
        int[] formats = { 1, 2, 3, 4, 5 };
        assertEquals("10", ListNumbering.formatNumber(0, 9, formats));
        assertEquals("AB", ListNumbering.formatNumber(1, 27, formats));
        assertEquals("z", ListNumbering.formatNumber(2, 25, formats));
        assertEquals("XIV", ListNumbering.formatNumber(3, 13, formats));
        assertEquals("iv", ListNumbering.formatNumber(4, 3, formats));
    }

    @Test
    void restartNumberingStartsAgainAtTheLabel() throws Exception {
        onEdt(() -> {
            for (int i = 0; i < 3; i++)
                writer.getController().insertElement();
            PageItem second = writer.getView().getPageItems().get(1);
            find(writer.getView().createPageMenu(second, null), "Restart Numbering").doClick();
            assertArrayEquals(new String[] { "1", "1", "2" }, labels());
            // the restart and the renumbered texts are saved and come back after Close/Open Project
            assertTrue(DiagramWindow.findReport(ProjectContext.getInstance()).getProperty("report").contains("|2+|-17|2|"));
            closeAndReopen();
            openWriter();
            writer.getView().select(null); // numbers the report anew, as an export does
            assertArrayEquals(new String[] { "1", "1", "2" }, labels());
            assertTrue(find(writer.getView().createPageMenu(writer.getView().getPageItems().get(1), null), "Restart Numbering").isSelected());
            writer.getController().insertElement();
            assertArrayEquals(new String[] { "1", "1", "2", "3" }, labels());
        });
    }

    @Test
    void zoomIsKeptBetweenOneTwentiethAndEightAndEditingNeedsTheLicence() throws Exception {
        onEdt(() -> {
            DiagramController c = writer.getController();
            c.setZoom(20, null);
            assertEquals(8.0, c.getZoom());
            c.setZoom(0.01, null);
            assertEquals(0.05, c.getZoom());
            new StartupListener(new LicenseManager(main)).licenseMissing();
            c.setZoom(1, null);
            c.insertSection();
            assertEquals(0.05, c.getZoom());
            assertEquals(0, elements().length);
        });
    }

    @Test
    void deleteModeOneDeletesTheWholeTemplateGroup() throws Exception {
        JPopupMenu[] menu = new JPopupMenu[1];
        onEdt(() -> {
            ContentNode diagram = ProjectContext.getInstance().getSession().createDiagram("UseCaseDiagram");
            diagram.setName("Ordering");
            writer.getController().insertSection();
            find(writer.getView().createPageMenu(null, null), "Add Diagram", "Ordering").doClick();
            assertEquals(5, elements().length);
            Application.get().getSettings().setDeleteMode((byte) 1);
            writer.getView().select(null);
            PageItem field = writer.getView().getPageItems().get(2);
            writer.getView().setItemSelected(field, true);
            menu[0] = writer.getView().createPageMenu(field, null);
        });
        try {
            clickAndAnswer(find(menu[0], "Delete"), null);
        } finally {
            Application.get().getSettings().setDeleteMode((byte) 0);
        }
        onEdt(() -> {
            assertEquals(1, elements().length);
            assertTrue(elements()[0] instanceof SectionRecord);
        });
    }
}
