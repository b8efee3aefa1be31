package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Path;

import javax.swing.JMenu;
import javax.swing.SwingUtilities;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * File > Import > Excel...: the importer the menu item runs reads back an exported workbook edited
 * with POI, and counts what it would add, change and delete.
 */
class ExcelImportTest {
    /**
     * JUnit makes a new test instance, and so a fresh ProjectContext and ModelSession, for every
     * test method; no model state carries across tests.
     */
    @TempDir
    Path dir;

    private final ProjectContext project = new ProjectContext();
    private final ModelSession session = new ModelSession(project);

    /** A class diagram of three classes, exported. */
    private File exportClasses() throws Exception {
        ContentNode diagram = session.createDiagram("ClassDiagram");
        diagram.setName("Shop");
        String[] names = { "Order", "Item", "Stock" };
        for (int i = 0; i < names.length; i++) {
            ModelElement element = session.createElement("Class", names[i], true);
            diagram.createShape("Class").setModelElement(element);
        }
        // Only the first class found gets the operation; no test here depends on which class that
        // is.
        session.findElementsByType("Class")[0].createChild("Operation").setName("pay");
        File file = dir.resolve("model.xlsx").toFile();
        new ExcelExporter().export(project, file);
        return file;
    }

    private static String text(Row row, int column) {
        // A missing row or missing cell reads as null rather than "". DataFormatter returns the
        // text as Excel shows it, so numeric cells come back as their displayed string.
        return row == null || row.getCell(column) == null ? null : new DataFormatter().formatCellValue(row.getCell(column));
    }

    /** The row of the named class in the Class block, and the block's header row. */
    private static Row findRow(Sheet sheet, String name) {
        // getLastRowNum is the last row's index, not a count, hence <=; gaps return null rows,
        // which text() absorbs.
        for (int r = 0; r <= sheet.getLastRowNum(); r++) {
            // Header rows carry their label in column 0, so requiring column 0 to be empty keeps a
            // header or labelled row from matching a class name in column 2.
            if (name.equals(text(sheet.getRow(r), 2)) && text(sheet.getRow(r), 0) == null) {
                return sheet.getRow(r);
            }
        }
        return null;
    }

    private static Row headerRow(Sheet sheet, String label) {
        for (int r = 0; r <= sheet.getLastRowNum(); r++) {
            if (label.equals(text(sheet.getRow(r), 0))) {
                return sheet.getRow(r);
            }
        }
        return null;
    }

    private static void save(Workbook book, File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            book.write(out);
        }
        book.close();
    }

    private NamedOption importFile(File file) {
        return new ExcelImporter().importExcel(file, session, null, ExcelImporter.CONFIRM_IMPORT);
    }

    @Test
    void importMenuHoldsExcel() throws Exception {
        // Swing components are built and disposed on the event thread. A failed assertion inside
        // reaches the test as an InvocationTargetException and still fails it.
        SwingUtilities.invokeAndWait(() -> {
            MainWindow window = new MainWindow();
            try {
                JMenu menu = null;
                for (int i = 0; i < window.getFileMenu().getItemCount(); i++) {
                    // Only a submenu whose text is exactly "Import" counts; if several match, the
                    // last one wins.
                    if (window.getFileMenu().getItem(i) instanceof JMenu && "Import".equals(window.getFileMenu().getItem(i).getText())) {
                        menu = (JMenu) window.getFileMenu().getItem(i);
                    }
                }
                boolean found = false;
                for (int i = 0; i < menu.getItemCount(); i++) {
                    found |= ActionCommands.importExcel.equals(menu.getItem(i).getActionCommand());
                }
                assertTrue(found);
            } finally {
                // Disposed in finally so a failed assertion does not leave the window open for
                // later tests.
                window.dispose();
            }
        });
    }

    @Test
    void renamedAddedAndDeletedClassesAreCounted() throws Exception {
        File file = exportClasses();
        Workbook book = new XSSFWorkbook(new FileInputStream(file));
        Sheet sheet = book.getSheet("Shop");
        findRow(sheet, "Order").getCell(2).setCellValue("Purchase");
        Row header = headerRow(sheet, "Class");
        // getLastCellNum is one past the last cell index. For header cells 0 to 5 it gives 6, the
        // first free column, which becomes the delete column.
        int delete = header.getLastCellNum();
        header.createCell(delete).setCellValue(Attribute.DELETE_PROMPT);
        // "Yes" under the delete header marks Stock for deletion; the rename at Order and the new
        // Invoice row make the 1/1/1 count below.
        findRow(sheet, "Stock").createCell(delete).setCellValue("Yes");
        // A new row with only a name in column 2 and an empty column 0 is read as an added class.
        Row added = sheet.createRow(sheet.getLastRowNum() + 1);
        added.createCell(2).setCellValue("Invoice");
        save(book, file);

        ExcelImporter importer = new ExcelImporter();
        NamedOption result = importer.importExcel(file, session, null, ExcelImporter.CONFIRM_IMPORT);
        assertTrue(result.isActive(), String.valueOf(result.getLabel()));
        ChangeCounter counter = importer.getChangeCounter();
        assertEquals("1 added, 1 modified, 1 deleted.", ImportExcelAction.describe(counter));

        File copy = dir.resolve("marked.xlsx").toFile();
        // exportToFile returns null when the marked copy is written.
        assertEquals(null, importer.exportToFile(copy));
        try (Workbook marked = new XSSFWorkbook(new FileInputStream(copy))) {
            // In the marked copy a renamed row shows the new name followed by the old one in
            // parentheses.
            Row renamed = findRow(marked.getSheet("Shop"), "Purchase (Order)");
            assertTrue(renamed != null);
            org.apache.poi.xssf.usermodel.XSSFColor fill = (org.apache.poi.xssf.usermodel.XSSFColor) renamed.getCell(2)
                    .getCellStyle().getFillForegroundColorColor();
            // Only the red channel is compared. & 0xff turns POI's signed byte into 0..255, so a
            // byte of -1 reads as 255.
            assertEquals(CellFormatType.UPDATED.getColor().getRed(), fill.getRGB()[0] & 0xff);
        }
    }

    @Test
    void unchangedWorkbookChangesNothing() throws Exception {
        // The requirement diagram, including a stereotyped requirement, is exported with the class
        // diagram, so an unedited export must also compare as unchanged on the requirement sheet.
        ContentNode needs = session.createDiagram("RequirementDiagram");
        needs.setName("Needs");
        needs.createShape("Requirement").setModelElement(session.createElement("Requirement", "Fast", true));
        ModelElement safe = session.createElement("Requirement", "Safe", true);
        ((StereotypeProperty) safe.getModelPropertyByName("stereotypes")).ensureStereotype("requirement", session);
        needs.createShape("Requirement").setModelElement(safe);
        NamedOption result = importFile(exportClasses());
        assertFalse(result.isActive());
        // With nothing to apply the result is inactive but still required, carrying the "Nothing
        // Changed." text.
        assertTrue(result.isRequired());
        assertEquals("Nothing Changed.", result.getText());
    }

    @Test
    void workbookWithoutSystemDataIsRefused() throws Exception {
        File file = exportClasses();
        Workbook book = new XSSFWorkbook(new FileInputStream(file));
        // Without the System Data sheet the importer refuses the workbook and names the missing
        // sheet in its label.
        book.removeSheetAt(book.getSheetIndex(ExcelExporter.SYSTEM_DATA));
        save(book, file);
        assertEquals("Not found sheet: System Data", importFile(file).getLabel());
    }

    /** The fill colour's red of the cell in the named row of a marked copy. */
    private static int markedRed(File copy, String sheet, String name, int column) throws Exception {
        try (Workbook marked = new XSSFWorkbook(new FileInputStream(copy))) {
            org.apache.poi.xssf.usermodel.XSSFColor fill = (org.apache.poi.xssf.usermodel.XSSFColor) findRow(marked.getSheet(sheet), name)
                    .getCell(column).getCellStyle().getFillForegroundColorColor();
            // -1 stands for a cell with no fill colour and can never equal a red value in 0..255.
            return fill == null ? -1 : fill.getRGB()[0] & 0xff;
        }
    }

    @Test
    void changedTypeOfAMappedColumnIsCountedAndMarked() throws Exception {
        ModelTreeTest.onEdt(() -> {
            MainWindow window = LicenceTestSupport.evaluatingWindow();
            ProjectFileActions actions = (ProjectFileActions) window.getFileMenu().getItem(0).getActionListeners()[0];
            // newProject replaces ProjectContext.getInstance(), so this test works on open, not on
            // the session field.
            actions.newProject(dir.resolve("er.mproj").toFile());
            ModelSession open = ProjectContext.getInstance().getSession();
            ModelElement customer = open.createElement("Class", "Customer", true);
            customer.createChild("Attribute").setName("id");
            window.getTreeController().reload();
            ElementMenu menu = new ElementMenu();
            menu.setInvoker(window.getTreeController().getTree());
            menu.init(customer, window.getTreeController());
            // Map to Table creates the DBTable that the findElementsByType call below picks up,
            // with a column row named id.
            ModelTreeTest.item(menu, "Map to Table").doClick();
            ContentNode diagram = open.createDiagram("ERDiagram");
            diagram.setName("Orders");
            diagram.createShape("DBTable").setModelElement(open.findElementsByType("DBTable")[0]);
            File file = dir.resolve("er.xlsx").toFile();
            new ExcelExporter().export(ProjectContext.getInstance(), file);
            Workbook book = new XSSFWorkbook(new FileInputStream(file));
            // Column 3 of the id row is the edited cell; the same column is checked for the
            // UPDATED fill in the marked copy.
            findRow(book.getSheet("Orders"), "id").createCell(3).setCellValue("varchar");
            save(book, file);

            ExcelImporter importer = new ExcelImporter();
            assertTrue(importer.importExcel(file, open, null, ExcelImporter.CONFIRM_IMPORT).isActive());
            assertEquals("0 added, 1 modified, 0 deleted.", ImportExcelAction.describe(importer.getChangeCounter()));
            File copy = dir.resolve("er-marked.xlsx").toFile();
            assertEquals(null, importer.exportToFile(copy));
            assertEquals(CellFormatType.UPDATED.getColor().getRed(), markedRed(copy, "Orders", "id", 3));
            actions.closeProject();
            window.dispose();
        });
    }

    @Test
    void editedSystemDataIsReadWhenNotConfirmed() throws Exception {
        File file = exportClasses();
        Workbook book = new XSSFWorkbook(new FileInputStream(file));
        book.getSheet(ExcelExporter.SYSTEM_DATA).getRow(1).getCell(1).setCellValue("edited");
        save(book, file);
        // With SKIP_CONFIRM the edited System Data cell does not block the compare. With flags 0
        // the same file gives an inactive result.
        NamedOption result = new ExcelImporter().importExcel(file, session, null, ExcelImporter.SKIP_CONFIRM);
        assertEquals("Nothing Changed.", result.getText());
        assertFalse(new ExcelImporter().importExcel(file, session, null, 0).isActive());
    }
}
