package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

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
 * File > Export > Excel...: the exporter the menu item runs writes a sheet a diagram, with a block
 * of rows a element type, and the "System Data" sheet of row keys.
 */
class ExcelExportTest {
    @TempDir
    Path dir;

    private final ProjectContext project = new ProjectContext();
    private final ModelSession session = new ModelSession(project);

    /** The rows of a sheet as texts. */
    private List<List<String>> export(String sheetName) throws Exception {
        File file = dir.resolve("model.xlsx").toFile();
        new ExcelExporter().export(project, file);
        List<List<String>> rows = new ArrayList<>();
        try (Workbook book = new XSSFWorkbook(new FileInputStream(file))) {
            assertNotNull(book.getSheet(ExcelExporter.SYSTEM_DATA));
            Sheet sheet = book.getSheet(sheetName);
            DataFormatter format = new DataFormatter();
            for (int i = 0; i <= sheet.getLastRowNum(); i++) {
                List<String> cells = new ArrayList<>();
                Row row = sheet.getRow(i);
                for (int j = 0; row != null && j < row.getLastCellNum(); j++) {
                    cells.add(row.getCell(j) == null ? "" : format.formatCellValue(row.getCell(j)));
                }
                rows.add(cells);
            }
        }
        return rows;
    }

    /** The rows under a block's label (its header row first). */
    private static List<List<String>> block(List<List<String>> rows, String label) {
        int start = -1;
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).size() == 1 && rows.get(i).get(0).equals(label)) {
                start = i + 1;
            }
        }
        assertTrue(start > 0, "no block " + label);
        int end = start;
        while (end < rows.size() && rows.get(end).size() > 1) {
            end++;
        }
        return rows.subList(start, end);
    }

    private Document2 show(ContentNode diagram, ModelElement element) {
        Document2 shape = diagram.createShape(element.getModelType());
        shape.setModelElement(element);
        return shape;
    }

    @Test
    void menuHoldsExcelExport() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            MainWindow window = new MainWindow();
            try {
                JMenu export = (JMenu) window.getFileMenu().getMenuComponent(window.getFileMenu().getItemCount() - 4);
                assertEquals("Export", export.getText());
                assertEquals(ActionCommands.exportExcel, export.getItem(0).getActionCommand());
            } finally {
                window.dispose();
            }
        });
    }

    @Test
    void classDiagramHasAClassBlock() throws Exception {
        ContentNode diagram = session.createDiagram("ClassDiagram");
        diagram.setName("Shop");
        ModelElement b = session.createElement("Class", "B", true);
        ModelElement a = session.createElement("Class", "A", true);
        a.setModelPropertyAsBoolean("abstract", true);
        show(diagram, b);
        show(diagram, a);

        List<List<String>> rows = export("Shop");
        assertEquals(List.of("ID", "Name", "Type"), rows.get(0));
        List<List<String>> classes = block(rows, "Class");
        assertEquals(List.of("ID", "Name", "Stereotypes", "Visibility", "Documentation", "Abstract"),
                classes.get(0).subList(0, 6));
        assertEquals(3, classes.size());
        assertEquals("A", classes.get(1).get(1));
        assertEquals("true", classes.get(1).get(5));
        assertEquals("false", classes.get(2).get(5));
    }

    @Test
    void erDiagramHasColumnsAndForeignKeyColumns() throws Exception {
        ContentNode diagram = session.createDiagram("ERDiagram");
        diagram.setName("Orders");
        ModelElement customer = session.createElement("DBTable", "Customer", true);
        DbColumn id = (DbColumn) customer.createChild("DBColumn");
        id.setName("id");
        id.setModelPropertyAsString("type", "integer");
        ModelElement order = session.createElement("DBTable", "Order", true);
        DbColumn ref = (DbColumn) order.createChild("DBColumn");
        ref.setName("customer_id");
        ref.setModelPropertyAsString("type", "varchar");
        ref.setModelPropertyAsInt("length", 20);
        ForeignKeyElement fk = (ForeignKeyElement) session.createElement("DBForeignKey");
        ColumnMetaEntry entry = (ColumnMetaEntry) session.createElement("ColumnMetaEntry");
        entry.setModelPropertyAsMetaModelElement("target", fk);
        entry.setModelPropertyAsMetaModelElement("source", id);
        ColumnMetaList list = new ColumnMetaList();
        list.addMetaModelElement(entry);
        ref.setModelPropertyAsCompositeMetaModelElementCollection("metaList", list);
        Document2 from = show(diagram, customer);
        Document2 to = show(diagram, order);
        Connector line = (Connector) show(diagram, fk);
        line.setSource(from);
        line.setTarget(to);

        List<List<String>> rows = export("Orders");
        List<List<String>> columns = block(rows, "DBColumn");
        assertEquals(List.of("ID", "Name", "Type", "Length"), columns.get(0).subList(0, 4));
        assertEquals(List.of("customer_id", "varchar", "20"), columns.get(2).subList(1, 4));
        String idKey = columns.get(1).get(0);
        List<List<String>> fkColumns = block(rows, "FK Column");
        assertEquals(List.of("customer_id", idKey), fkColumns.get(0).subList(1, 3));
        assertEquals(block(rows, "Foreign Key").get(1).get(0), fkColumns.get(0).get(0));
    }
}
