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

    /**
     * Each test gets its own context and session, since JUnit makes a new instance for every test
     * method.
     */
    private final ProjectContext project = new ProjectContext();
    private final ModelSession session = new ModelSession(project);

    /** The rows of a sheet as texts. */
    private List<List<String>> export(String sheetName) throws Exception {
        File file = dir.resolve("model.xlsx").toFile();
        // Exports the whole project each time, then reads one sheet; missing rows give empty lists
        // and missing cells empty strings.
        new ExcelExporter().export(project, file);
        List<List<String>> rows = new ArrayList<>();
        try (Workbook book = new XSSFWorkbook(new FileInputStream(file))) {
            assertNotNull(book.getSheet(ExcelExporter.SYSTEM_DATA));
            Sheet sheet = book.getSheet(sheetName);
            DataFormatter format = new DataFormatter();
            // getLastRowNum is the index of the last row, so it is included.
            for (int i = 0; i <= sheet.getLastRowNum(); i++) {
                List<String> cells = new ArrayList<>();
                Row row = sheet.getRow(i);
                // getLastCellNum is one past the last cell, so it is excluded.
                for (int j = 0; row != null && j < row.getLastCellNum(); j++) {
                    // DataFormatter gives the text as shown, so a length of 20 reads "20", not
                    // "20.0".
                    cells.add(row.getCell(j) == null ? "" : format.formatCellValue(row.getCell(j)));
                }
                rows.add(cells);
            }
        }
        return rows;
    }

    /** The rows of a block right of its label (its header row first). */
    private static List<List<String>> block(List<List<String>> rows, String label) {
        int start = -1;
        // The last row starting with the label wins.
        for (int i = 0; i < rows.size(); i++) {
            if (!rows.get(i).isEmpty() && rows.get(i).get(0).equals(label)) {
                start = i;
            }
        }
        // Row 0 is the diagram header, so a block never starts there.
        assertTrue(start > 0, "no block " + label);
        // a block without headers has its label on a row of its own, and its rows from column 0
        int skip = rows.get(start).size() == 1 ? 0 : 1;
        List<List<String>> block = new ArrayList<>();
        // The block ends at the first row of one cell or none. With headers, ["Class", "ID",
        // "Name"] then ["", "k1", "A"] give [["ID", "Name"], ["k1", "A"]].
        for (int i = start + 1 - skip; i < rows.size() && rows.get(i).size() > 1; i++) {
            block.add(rows.get(i).subList(skip, rows.get(i).size()));
        }
        return block;
    }

    /**
     * Shows the element on the diagram with a shape of its model type.
     */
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
                JMenu export = null;
                for (int i = 0; i < window.getFileMenu().getItemCount(); i++) {
                    if (window.getFileMenu().getItem(i) instanceof JMenu && "Export".equals(window.getFileMenu().getItem(i).getText())) {
                        export = (JMenu) window.getFileMenu().getItem(i);
                    }
                }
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
        ((StereotypeProperty) a.getModelPropertyByName("stereotypes")).ensureStereotype("entity", session);
        a.createChild("Operation").setName("pay");
        show(diagram, b);
        show(diagram, a);

        List<List<String>> rows = export("Shop");
        assertEquals(List.of("Diagram", "ID", "Name", "Type"), rows.get(0));
        List<List<String>> classes = block(rows, "Class");
        assertEquals(List.of("ID", "Name", "Stereotypes", "Visibility", "Documentation", "Abstract"),
                classes.get(0).subList(0, 6));
        assertEquals(3, classes.size());
        // B is created and shown first, yet A is row 1: rows are ordered by name.
        assertEquals("A", classes.get(1).get(1));
        // Stereotypes are written as <<name>>; empty visibility and documentation stay blank.
        assertEquals(List.of("<<entity>>", "", "", "true"), classes.get(1).subList(2, 6));
        assertEquals("false", classes.get(2).get(5));
        assertEquals("pay", block(rows, "Operation").get(1).get(1));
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
        // The meta entry links the foreign key to column id and goes into customer_id's meta list,
        // making customer_id a foreign key column.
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
        // Row 1 is Customer's id, row 2 is Order's customer_id.
        assertEquals(List.of("customer_id", "varchar", "20"), columns.get(2).subList(1, 4));
        // Column 0 holds row keys, not names; the FK Column block refers to id by this key.
        String idKey = columns.get(1).get(0);
        List<List<String>> fkColumns = block(rows, "FK Column");
        assertEquals(List.of("customer_id", idKey), fkColumns.get(1).subList(1, 3));
        // An FK Column row starts with the key of its foreign key's row.
        assertEquals(block(rows, "Foreign Key").get(1).get(0), fkColumns.get(1).get(0));
    }

    private TaggedValue tag(ModelElement element, String name, String value) {
        TaggedValueOwner tags = (TaggedValueOwner) element.getModelPropertyByName("taggedValues").getValueAsObject();
        // A container is created the first time an element gets a tag.
        if (tags == null) {
            tags = (TaggedValueOwner) session.createElement("TaggedValueContainer", false);
            element.getModelPropertyByName("taggedValues").setValueFromObject(tags);
        }
        TaggedValue tag = (TaggedValue) tags.createChild("TaggedValue");
        tag.setName(name);
        tag.setValueText(value);
        return tag;
    }

    @Test
    void requirementDiagramHasARowARequirementWithTagColumns() throws Exception {
        ContentNode diagram = session.createDiagram("RequirementDiagram");
        diagram.setName("Needs");
        ModelElement fast = session.createElement("Requirement", "Fast", true);
        ModelElement safe = session.createElement("Requirement", "Safe", true);
        fast.setModelPropertyAsString("transitTo", "Cache");
        ((StereotypeProperty) fast.getModelPropertyByName("stereotypes")).ensureStereotype("requirement", session);
        tag(fast, "owner", "Ann");
        TaggedValueDefinition2 level = (TaggedValueDefinition2) session.createElement("TaggedValueDefinition");
        level.setStereotype((Stereotype) session.createElement("Stereotype", "risk", true));
        tag(safe, "level", "high").setDefinition(level);
        show(diagram, fast);
        show(diagram, safe);

        // Requirements are listed in the block labelled ViewTypes.DEFAULT.
        List<List<String>> rows = block(export("Needs"), ViewTypes.DEFAULT);
        // A tag without a definition gets a column of its own name, one with a definition
        // "stereotype.tag", here risk.level.
        assertEquals(List.of("ID", "Type", "Name", "Transit From", "Transit To", "owner", "risk.level"),
                rows.get(0).subList(0, 7));
        assertEquals(List.of("<<requirement>>", "Fast", "", "Cache", "Ann"), rows.get(1).subList(1, 6));
        // Each tag value sits only in its own column; Safe has no stereotype.
        assertEquals(List.of("", "Safe", "", "", "", "high"), rows.get(2).subList(1, 7));
    }

    @Test
    void glossaryListsTermsByName() throws Exception {
        session.createDiagram("GlossaryDiagram").setName("Terms");
        session.createElement("Glossary", "Order", true);
        session.createElement("Glossary", "Cart", true);
        List<List<String>> terms = block(export("Terms"), "Glossary");
        // Cart comes before Order though created after it: terms are ordered by name.
        assertEquals("Cart", terms.get(1).get(1));
        assertEquals("Order", terms.get(2).get(1));
    }

    @Test
    void gridDiagramHasARowAnElementOfItsType() throws Exception {
        // The grid has no shapes; it lists the elements of its entry type, here a class inside a
        // package.
        GridDiagram grid = new GridDiagram();
        grid.setName("Grid");
        grid.setEntryType("Class");
        session.addDiagram(grid);
        ModelElement pkg = session.createElement("Package", "shop", true);
        pkg.createChild("Class").setName("Order");
        List<List<String>> rows = block(export("Grid"), "Class");
        assertEquals(List.of("ID", "Parent ID", "Parent Name"), rows.get(0));
        assertEquals("shop", rows.get(1).get(2));
    }

    @Test
    void taggedValuesSheetHasAColumnAElementAndARowATag() throws Exception {
        ContentNode diagram = session.createDiagram("ClassDiagram");
        diagram.setName("Tags");
        ModelElement a = session.createElement("Class", "A", true);
        ModelElement b = session.createElement("Class", "B", true);
        tag(a, "a", "1");
        tag(b, "b", "2");
        show(diagram, a);
        show(diagram, b);

        List<List<String>> rows = export("Tagged Values");
        assertEquals("Tagged Values", rows.get(0).get(0));
        List<String> keys = new ArrayList<>();
        // Column 2 holds the row keys; every element has a column from 3 on.
        for (List<String> row : rows) {
            keys.add(row.get(2));
        }
        assertEquals(List.of("ID", "Name", "a", "b"), keys);
        // A row may end before an element's column when that element lacks the tag, hence the size
        // checks.
        assertEquals(List.of("A", "1", ""), List.of(rows.get(1).get(3), rows.get(2).get(3), rows.get(3).size() > 3 ? rows.get(3).get(3) : ""));
        assertEquals(List.of("B", "", "2"), List.of(rows.get(1).get(4), rows.get(2).size() > 4 ? rows.get(2).get(4) : "", rows.get(3).get(4)));
    }

    @Test
    void unknownTypesFallBackAndSystemDataNamesEveryKey() throws Exception {
        ContentNode diagram = session.createDiagram("SketchDiagram");
        diagram.setName("Sketch");
        ModelElement note = session.createElement("Sticker", "Hello", true);
        show(diagram, note);

        List<List<String>> sticker = block(export("Sketch"), "Sticker");
        assertEquals(List.of("ID", "Name", "Documentation", "Parent ID", "Parent Name"), sticker.get(0));
        ModelTable table = ModelTable.open(dir.resolve("model.xlsx").toFile());
        try {
            ImportSettings settings = new ImportSettings();
            FlaggedNode check = settings.checkSheets(table);
            assertEquals(table.getRows().length - 1, check.getLevel());
            assertEquals(0, settings.getStyleType());
            // System Data maps every row key back to an element id; key "1" belongs to the
            // diagram.
            assertEquals(note.getId(), settings.getIdForKey(sticker.get(1).get(0)));
            assertEquals(diagram.getId(), settings.getIdForKey("1"));
            assertTrue(!check.isActive2());
        } finally {
            table.close();
        }
        File file = dir.resolve("model.xlsx").toFile();
        try (Workbook book = new XSSFWorkbook(new FileInputStream(file))) {
            // Changing a System Data cell makes the check of the sheets flag the file.
            book.getSheet(ExcelExporter.SYSTEM_DATA).getRow(3).getCell(1).setCellValue("other");
            try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
                book.write(out);
            }
        }
        table = ModelTable.open(file);
        assertTrue(new ImportSettings().checkSheets(table).isActive2());
        table.close();
    }
}
