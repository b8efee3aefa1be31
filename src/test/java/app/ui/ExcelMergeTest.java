package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import javax.swing.JMenu;
import javax.swing.SwingUtilities;

/**
 * Import > Excel..., Merge: the changes an edited workbook shows are merged into the open
 * project by ModelSynchronizer through the handlers HandlerFactory gives, and into its shown diagram.
 */
class ExcelMergeTest {
    @TempDir
    Path dir;

    /**
     * Taken from the project that newProject or openProject makes current, and reassigned after
     * reopening so classNames() reads the reopened model.
     */
    private ModelSession session;

    private static String text(Row row, int column) {
        return row == null || row.getCell(column) == null ? null : new DataFormatter().formatCellValue(row.getCell(column));
    }

    private static Row findRow(Sheet sheet, int column, String value) {
        for (int r = 0; r <= sheet.getLastRowNum(); r++) {
            if (value.equals(text(sheet.getRow(r), column))) {
                return sheet.getRow(r);
            }
        }
        return null;
    }

    private List classNames() {
        List names = new ArrayList();
        ModelElement[] classes = session.findElementsByType("Class");
        for (int i = 0; i < classes.length; i++) {
            names.add(classes[i].getNickname());
        }
        return names;
    }

    /** The actions behind File > New Project of a main window. */
    private static ProjectFileActions actions(MainWindow window) {
        JMenu file = window.getFileMenu();
        for (int i = 0; i < file.getItemCount(); i++) {
            // JMenu.getItem returns null for separators, hence the check.
            if (file.getItem(i) != null && "New Project".equals(file.getItem(i).getActionCommand())) {
                return (ProjectFileActions) file.getItem(i).getActionListeners()[0];
            }
        }
        throw new AssertionError("no New Project item");
    }

    @Test
    void mergeRenamesAddsAndDeletesClassesAndTheReopenedProjectKeepsThem() throws Exception {
        // The Runnable cannot throw checked exceptions, so they are held here and rethrown on the
        // test thread after invokeAndWait.
        Exception[] failure = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            MainWindow window = null;
            try {
                window = LicenceTestSupport.evaluatingWindow();
                ProjectFileActions actions = actions(window);
                actions.newProject(dir.resolve("shop.mproj").toFile());
                EditorView view = window.getTreeController().getDiagramManager();
                mergeEditedWorkbook(ProjectContext.getInstance(), view);
                // the shown diagram lost the deleted class's shape and shows the added one below the others
                List shown = new ArrayList();
                Document2[] shapes = view.getDiagram().getShapes();
                for (int i = 0; i < shapes.length; i++) {
                    shown.add(shapes[i].getDisplayName());
                }
                assertEquals("[Purchase, Item, Invoice]", shown.toString());
                // The added Invoice shape lies entirely below Item's bottom edge.
                assertTrue(shapes[2].getLayout().y > shapes[1].getLayout().y + shapes[1].getLayout().height);
                actions.closeProject();
                // Reopening from disk checks that the merged classes survive closing the project.
                actions.openProject(dir.resolve("shop.mproj").toFile(), false);
                session = ProjectContext.getInstance().getSession();
                assertEquals("[Purchase, Item, Invoice]", classNames().toString());
                actions.closeProject();
            } catch (Exception e) {
                failure[0] = e;
            } finally {
                if (window != null) {
                    window.dispose();
                }
            }
        });
        if (failure[0] != null) {
            throw failure[0];
        }
    }

    private void mergeEditedWorkbook(ProjectContext project, EditorView view) throws Exception {
        session = project.getSession();
        ContentNode diagram = session.createDiagram("ClassDiagram");
        diagram.setName("Shop");
        // The diagram is shown first so createView puts each class's shape on it.
        view.showDiagram(diagram);
        String[] names = { "Order", "Item", "Stock" };
        for (int i = 0; i < names.length; i++) {
            view.createView(session.createElement("Class", names[i], true));
        }
        File file = dir.resolve("model.xlsx").toFile();
        new ExcelExporter().export(project, file);

        Workbook book = new XSSFWorkbook(new FileInputStream(file));
        Sheet sheet = book.getSheet("Shop");
        // Unlike ExcelImportTest.findRow, this search does not check column 0, so the first row
        // with "Order" in column 2 is taken.
        findRow(sheet, 2, "Order").getCell(2).setCellValue("Purchase");
        Row header = findRow(sheet, 0, "Class");
        int delete = header.getLastCellNum();
        header.createCell(delete).setCellValue(Attribute.DELETE_PROMPT);
        findRow(sheet, 2, "Stock").createCell(delete).setCellValue("Yes");
        sheet.createRow(sheet.getLastRowNum() + 1).createCell(2).setCellValue("Invoice");
        try (FileOutputStream out = new FileOutputStream(file)) {
            book.write(out);
        }
        book.close();

        ExcelImporter importer = new ExcelImporter();
        assertTrue(importer.importExcel(file, session, null, ExcelImporter.CONFIRM_IMPORT).isActive());
        DefaultOption merged = importer.mergeToProject(new NodeVisibility());

        // The merge message is the failure text, so a failed merge shows its reason.
        assertTrue(merged.isSuccessful(), String.valueOf(merged.getMessage()));

        assertEquals("[Purchase, Item, Invoice]", classNames().toString());
    }
}
