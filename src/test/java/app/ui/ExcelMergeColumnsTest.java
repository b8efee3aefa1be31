package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Path;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Import > Excel..., Merge on an entity relationship diagram: typed columns and documentation.
 */
class ExcelMergeColumnsTest {
    @TempDir
    Path dir;

    private final ProjectContext project = new ProjectContext();
    private final ModelSession session = new ModelSession(project);

    private static String text(Row row, int column) {
        return row == null || row.getCell(column) == null ? null : new DataFormatter().formatCellValue(row.getCell(column));
    }

    /** The row whose cell in the column has the value, and the column of a header in that block. */
    private static Row findRow(Sheet sheet, int column, String value) {
        for (int r = 0; r <= sheet.getLastRowNum(); r++) {
            if (value.equals(text(sheet.getRow(r), column))) {
                return sheet.getRow(r);
            }
        }
        return null;
    }

    private static int columnOf(Row header, String name) {
        // Failing with the header name makes a renamed export column obvious, instead of a later
        // failure on a bad index.
        for (int c = 0; c < header.getLastCellNum(); c++) {
            if (name.equals(text(header, c))) {
                return c;
            }
        }
        throw new AssertionError("no column " + name);
    }

    private void merge(File file) {
        ExcelImporter importer = new ExcelImporter();
        NamedOption compared = importer.importExcel(file, session, null, ExcelImporter.CONFIRM_IMPORT);
        // The import's label is the failure message, so a refused workbook shows why;
        // mergeToProject is only called after an active compare.
        assertTrue(compared.isActive(), String.valueOf(compared.getLabel()));
        assertTrue(importer.mergeToProject(new NodeVisibility()).isSuccessful());
    }

    @Test
    void columnTypeAndLengthAreSet() throws Exception {
        ContentNode diagram = session.createDiagram("ERDiagram");
        diagram.setName("Orders");
        ModelElement customer = session.createElement("DBTable", "Customer", true);
        DbColumn id = (DbColumn) customer.createChild("DBColumn");
        id.setName("code");
        id.setModelPropertyAsString("type", "integer");
        // With length 0 the export may write no Length cell. createCell below replaces any
        // existing cell, so it works either way.
        id.setLength(0);
        diagram.createShape("DBTable").setModelElement(customer);
        File file = dir.resolve("model.xlsx").toFile();
        new ExcelExporter().export(project, file);

        Workbook book = new XSSFWorkbook(new FileInputStream(file));
        Sheet sheet = book.getSheet("Orders");
        Row header = findRow(sheet, 0, "DBColumn");
        Row row = findRow(sheet, columnOf(header, "Name"), "code");
        row.getCell(columnOf(header, "Type")).setCellValue("varchar");
        // The length is written as the text "20"; the merge must turn it into the int 20 checked
        // below.
        row.createCell(columnOf(header, "Length")).setCellValue("20");
        try (FileOutputStream out = new FileOutputStream(file)) {
            book.write(out);
        }
        book.close();
        merge(file);

        assertEquals("varchar", id.getType());
        assertEquals(20, id.getLength());
    }

    /**
     * referenced and references are set by mergeForeignKeyColumn after its merge so the tests can
     * inspect them.
     */
    private DbColumn referenced;

    private ColumnMetaList references;

    /**
     * Exports Customer.id, referred to by Order.customer_id, sets a cell of the FK Column row and
     * merges; returns Order.
     */
    private ModelElement mergeForeignKeyColumn(String column, String value) throws Exception {
        ContentNode diagram = session.createDiagram("ERDiagram");
        diagram.setName("Orders");
        ModelElement customer = session.createElement("DBTable", "Customer", true);
        DbColumn id = (DbColumn) customer.createChild("DBColumn");
        id.setName("id");
        ModelElement order = session.createElement("DBTable", "Order", true);
        DbColumn ref = (DbColumn) order.createChild("DBColumn");
        ref.setName("customer_id");
        DbColumn client = (DbColumn) order.createChild("DBColumn");
        client.setName("client_id");
        ForeignKeyElement fk = (ForeignKeyElement) session.createElement("DBForeignKey");
        // The entry links Customer.id as source to the foreign key as target. Stored in
        // customer_id's metaList, it is what the FK Column block shows.
        ColumnMetaEntry entry = (ColumnMetaEntry) session.createElement("ColumnMetaEntry");
        entry.setModelPropertyAsMetaModelElement("target", fk);
        entry.setModelPropertyAsMetaModelElement("source", id);
        ColumnMetaList list = new ColumnMetaList();
        list.addMetaModelElement(entry);
        ref.setModelPropertyAsCompositeMetaModelElementCollection("metaList", list);
        Document2 from = diagram.createShape("DBTable");
        from.setModelElement(customer);
        Document2 to = diagram.createShape("DBTable");
        to.setModelElement(order);
        // The connector runs from Customer to Order: Customer is the referenced table and Order
        // the referring one.
        Connector line = (Connector) diagram.createShape("DBForeignKey");
        line.setModelElement(fk);
        line.setSource(from);
        line.setTarget(to);
        File file = dir.resolve("model.xlsx").toFile();
        new ExcelExporter().export(project, file);

        Workbook book = new XSSFWorkbook(new FileInputStream(file));
        Sheet sheet = book.getSheet("Orders");
        Row header = findRow(sheet, 0, "FK Column");
        // The row just below the FK Column header is the single foreign key column row, the one
        // edited.
        sheet.getRow(header.getRowNum() + 1).getCell(columnOf(header, column)).setCellValue(value);
        try (FileOutputStream out = new FileOutputStream(file)) {
            book.write(out);
        }
        book.close();
        merge(file);
        referenced = id;
        // This is the list customer_id held before the merge, so its count shows whether the merge
        // removed the entry.
        references = list;
        return order;
    }

    private static ForeignKeyConstraint constraintOf(ModelElement table, String column) {
        // Takes the column's first constraint; a column without one fails here.
        return (ForeignKeyConstraint) table.getChildByName("DBColumn", column)
                .getModelPropertyAsCompositeMetaModelElementCollection("foreignKeyConstraints").getMetaModelElementAt(0);
    }

    /** An FK Column row naming another column of the referring table moves the reference to it. */
    @Test
    void foreignKeyColumnChangeIsMerged() throws Exception {
        ModelElement order = mergeForeignKeyColumn("Name", "client_id");
        // The reference moved: customer_id's list is empty and client_id now points to
        // Customer.id.
        assertEquals(0, references.metaModelElementCount());
        assertEquals(referenced, constraintOf(order, "client_id").getReferencedColumn());
    }

    /** An FK Column row naming no column adds that column to the referring table. */
    @Test
    void foreignKeyColumnOfANewNameIsAddedToTheReferringTable() throws Exception {
        ModelElement order = mergeForeignKeyColumn("Name", "buyer_id");
        assertEquals(0, references.metaModelElementCount());
        assertEquals(referenced, constraintOf(order, "buyer_id").getReferencedColumn());
    }

    /** An FK Column row with a blank Reference is compared and merged, and leaves the reference. */
    @Test
    void foreignKeyColumnWithoutReferenceLeavesTheReference() throws Exception {
        mergeForeignKeyColumn("Reference", "");
        // A blank Reference keeps the original entry in customer_id's list.
        assertEquals(1, references.metaModelElementCount());
    }
}
