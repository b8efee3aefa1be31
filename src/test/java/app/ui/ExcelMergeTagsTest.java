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
 * Import > Excel..., Merge on a requirement diagram: a requirement's tag column.
 */
class ExcelMergeTagsTest {
    @TempDir
    Path dir;

    private final ProjectContext project = new ProjectContext();
    private final ModelSession session = new ModelSession(project);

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

    private static int columnOf(Row header, String name) {
        for (int c = 0; c < header.getLastCellNum(); c++) {
            if (name.equals(text(header, c))) {
                return c;
            }
        }
        throw new AssertionError("no column " + name);
    }

    private TaggedValue tag(ModelElement element, String name, String value) {
        TaggedValueOwner tags = (TaggedValueOwner) session.createElement("TaggedValueContainer", false);
        element.getModelPropertyByName("taggedValues").setValueFromObject(tags);
        TaggedValue tag = (TaggedValue) tags.createChild("TaggedValue");
        tag.setName(name);
        tag.setValueText(value);
        return tag;
    }

    @Test
    void taggedValuesCellUpdatesTheTag() throws Exception {
        ContentNode diagram = session.createDiagram("RequirementDiagram");
        diagram.setName("Needs");
        ModelElement fast = session.createElement("Requirement", "Fast", true);
        TaggedValue owner = tag(fast, "owner", "Ann");
        diagram.createShape("Requirement").setModelElement(fast);
        File file = dir.resolve("model.xlsx").toFile();
        new ExcelExporter().export(project, file);

        Workbook book = new XSSFWorkbook(new FileInputStream(file));
        Sheet tags = book.getSheet("Tagged Values");
        findRow(tags, 2, "owner").getCell(3).setCellValue("Bob");
        try (FileOutputStream out = new FileOutputStream(file)) {
            book.write(out);
        }
        book.close();

        ExcelImporter importer = new ExcelImporter();
        NamedOption compared = importer.importExcel(file, session, null, ExcelImporter.CONFIRM_IMPORT);
        assertTrue(compared.isActive(), compared.getLabel() + " " + compared.getText());
        assertTrue(importer.mergeToProject(new NodeVisibility()).isSuccessful());
        assertEquals("Bob", owner.getValueAsText());
    }

    @Test
    void unchangedElementTagChangesNothing() throws Exception {
        ModelElement order = session.createElement("Class", "Order", true);
        ModelElement placeOrder = session.createElement("UseCase", "PlaceOrder", true);
        TaggedValue owner = tag(placeOrder, "owner", null);
        owner.setValueKind(1);
        owner.setReference(order);
        ContentNode diagram = session.createDiagram("UseCaseDiagram");
        diagram.setName("Shop");
        diagram.createShape("UseCase").setModelElement(placeOrder);
        File file = dir.resolve("model.xlsx").toFile();
        new ExcelExporter().export(project, file);

        NamedOption compared = new ExcelImporter().importExcel(file, session, null, ExcelImporter.CONFIRM_IMPORT);
        assertEquals("Nothing Changed.", compared.getText());
    }

    @Test
    void unchangedHiddenTagChangesNothing() throws Exception {
        ModelElement order = session.createElement("Class", "Order", true);
        tag(order, "secret", "Ann").setModelPropertyAsInt("mode", 1);
        ContentNode diagram = session.createDiagram("ClassDiagram");
        diagram.setName("Shop");
        diagram.createShape("Class").setModelElement(order);
        File file = dir.resolve("model.xlsx").toFile();
        new ExcelExporter().export(project, file);

        NamedOption compared = new ExcelImporter().importExcel(file, session, null, ExcelImporter.CONFIRM_IMPORT);
        assertEquals("Nothing Changed.", compared.getText());
    }

    @Test
    void tagColumnUpdatesTheTag() throws Exception {
        ContentNode diagram = session.createDiagram("RequirementDiagram");
        diagram.setName("Needs");
        ModelElement fast = session.createElement("Requirement", "Fast", true);
        TaggedValue owner = tag(fast, "owner", "Ann");
        diagram.createShape("Requirement").setModelElement(fast);
        File file = dir.resolve("model.xlsx").toFile();
        new ExcelExporter().export(project, file);

        Workbook book = new XSSFWorkbook(new FileInputStream(file));
        Sheet sheet = book.getSheet("Needs");
        Row header = findRow(sheet, 0, "Requirement");
        findRow(sheet, columnOf(header, "Name"), "Fast").getCell(columnOf(header, "owner")).setCellValue("Bob");
        try (FileOutputStream out = new FileOutputStream(file)) {
            book.write(out);
        }
        book.close();

        ExcelImporter importer = new ExcelImporter();
        NamedOption compared = importer.importExcel(file, session, null, ExcelImporter.CONFIRM_IMPORT);
        assertTrue(compared.isActive(), compared.getLabel() + " " + compared.getText());
        assertTrue(importer.mergeToProject(new NodeVisibility()).isSuccessful());
        assertEquals("Bob", owner.getValueAsText());
    }
}
