package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Tools > Project Publisher...: the diagrams' images (named uniquely), previews and the image map
 * of a diagram's page; the navigator pages.
 */
class ProjectPublisherTest {

    static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    void publishesDiagramImagesWithAnImageMap(@TempDir Path dir) throws Exception {
        MainWindow[] window = new MainWindow[1];
        SwingUtilities.invokeAndWait(() -> window[0] = new MainWindow());
        // The first File menu item's listener is the project actions.
        ProjectFileActions files = (ProjectFileActions) window[0].getFileMenu().getItem(0).getActionListeners()[0];
        files.newProject(dir.resolve("Shop.mproj").toFile());
        ProjectContext project = ProjectContext.getInstance();
        ModelSession session = project.getSession();
        ContentNode flow = session.createDiagram("ActivityDiagram");
        flow.setName("Order Flow");
        ModelElement pay = session.createElement("Action");
        pay.setName("Pay");
        pay.setModelPropertyAsString("documentation", "Takes the money");
        // Pages live in content/, so the reference to dir's terms.txt is written as
        // "../terms.txt".
        pay.addReference(new ReferenceEntry(0, dir.resolve("terms.txt").toString(), "terms"));
        Document2 shape = flow.createShape("Action");
        shape.setModelElement(pay);
        shape.setLayout(new Rectangle(40, 30, 80, 40));
        // Differs from "Order Flow" only in case, so its image gets a number: order_flow2.png.
        session.createDiagram("ActivityDiagram").setName("order flow");
        // Left unnamed, so its files are named "Unnamed_Diagram".
        ContentNode previewed = session.createDiagram("ClassDiagram");
        previewed.createShape("Class").setLayout(new Rectangle(0, 0, 300, 200));
        // A 150 x 200 area fitted into 50 x 50 scales by a quarter, giving a preview 50 high and
        // 37.5 wide.
        previewed.getPreviewModel().addPreview(new DiagramPreview("left", new Rectangle(0, 0, 150, 200), 50, 50));
        previewed.getPreviewModel().addPreview(new DiagramPreview("right", new Rectangle(150, 0, 150, 200), 50, 50));

        try {
            JMenu tools = window[0].getToolsMenu();
            // The Tools menu is filled here before its items are searched.
            MainWindow.refresh(tools);
            for (int i = 0; i < tools.getItemCount(); i++) {
                JMenuItem item = tools.getItem(i);
                if (item != null && "Project Publisher...".equals(item.getText())) {
                    // invokeLater because the click opens a modal chooser; the test thread waits
                    // for it below.
                    SwingUtilities.invokeLater(item::doClick);
                }
            }
            JFileChooser chooser = (JFileChooser) DialogsTest.waitFor(JFileChooser.class);
            SwingUtilities.invokeAndWait(() -> {
                chooser.setSelectedFile(dir.toFile());
                chooser.approveSelection();
            });
            JOptionPane message = (JOptionPane) DialogsTest.waitFor(JOptionPane.class);
            assertEquals("The project was published to " + dir + ".", message.getMessage());
            SwingUtilities.invokeAndWait(() -> {
                SwingUtilities.getWindowAncestor(message).dispose();
                window[0].dispose();
            });
        } finally {
            // In finally so the shared ProjectContext drops this project even when a wait fails.
            files.discardProject();
        }

        File content = dir.resolve("content").toFile();
        assertTrue(new File(content, "Order_Flow.png").isFile());
        assertTrue(new File(content, "order_flow2.png").isFile());
        // The unnamed diagram gets a name of its own; two previews give a background image, a
        // scaled image each (no larger than 50 x 50) and the map's images.
        assertTrue(new File(content, "Unnamed_Diagram_bg.png").isFile());
        assertEquals(50, javax.imageio.ImageIO.read(new File(content, "Unnamed_Diagram_1preview.png")).getHeight());
        assertTrue(new File(content, "Unnamed_Diagram_1.png").isFile());
        assertTrue(new File(dir.toFile(), "resources/report.js").isFile());

        String page = read(new File(content, "ActivityDiagram_" + flow.getId() + ".html"));
        assertTrue(page.contains("<img src=\"Order_Flow.png\" usemap=\"#diagram\""), page);
        // The map's coordinates are left, top, right, bottom: 40 + 80 = 120 and 30 + 40 = 70.
        assertTrue(page.contains("docContent=\"Takes the money\" coords=\"40, 30, 120, 70\""), page);
        assertTrue(page.contains("storeReferenceAndSubdiagramInfos('40, 30, 120, 70',new Array('terms.txt*../terms.txt')"), page);
        assertTrue(page.contains("showTooltip(this)"), page);
        assertTrue(page.contains("href=\"Action_" + pay.getId() + ".html\""), page);
        assertTrue(read(new File(content, "Action_" + pay.getId() + ".html")).contains("Takes the money"));
    }

    @Test
    void escapesRichDocumentationOnceAndCleansNames(@TempDir Path dir) throws Exception {
        // The exporter is used directly on a fresh context, with no window or dialogs.
        ProjectContext project = new ProjectContext();
        ModelSession session = project.getSession();
        ContentNode diagram = session.createDiagram("ClassDiagram");
        // Runs of spaces and brackets become single underscores, and trailing ones are dropped:
        // "Order_Flow_v2".
        diagram.setName("Order  Flow (v2)");
        ModelElement element = session.createElement("Class");
        element.setName("Invoice");
        diagram.setPlainDocumentation("Send the Invoice first");
        ((DocumentationProperty) element.getModelPropertyByName("documentation")).setRichText("<b>Pay</b> & go");
        Document2 shape = diagram.createShape("Class");
        shape.setModelElement(element);
        shape.setLayout(new Rectangle(10, 10, 50, 20));

        ContentNode matrix = session.createDiagram("MatrixDiagram");
        matrix.setName("Classes");
        matrix.setProperty("rowType", "Class");
        matrix.setProperty("columnType", "Class");
        matrix.setProperty("kind", "Relationships");

        // The progress callback is ignored here.
        new ProjectExporter(project, dir.toFile()).publish(m -> { });

        File content = dir.resolve("content").toFile();
        assertTrue(new File(content, "Order_Flow_v2.png").isFile());
        // A matrix diagram's page holds its table (MatrixTable): a column header and a row per
        // element, the empty cell a non-breaking space.
        String table = read(new File(content, "MatrixDiagram_" + matrix.getId() + ".html"));
        assertTrue(table.contains("<span title=\"Invoice\">Invoice</span>"), table);
        assertTrue(table.contains("<td class=\"TableContent\" style=\"border-left: 1px solid #808080;width: 22px;\">&nbsp;</td>"), table);
        String page = read(new File(content, "ClassDiagram_" + diagram.getId() + ".html"));
        // The tooltip holds the documentation's HTML, escaped once for the attribute.
        assertTrue(page.contains("docContent=\"&lt;b&gt;Pay&lt;/b&gt; &amp; go\""), page);
        // Escaping twice would turn "&lt;" into "&amp;lt;".
        assertFalse(page.contains("&amp;lt;"), page);
        // The documentation names the element: a link to its page (HtmlTextRenderer).
        assertTrue(page.contains("Send the <a href=\"Class_" + element.getId() + ".html\" class=\"ItemLink\">Invoice</a>"), page);
    }

    @Test
    void writesADecisionTableDiagramsPageWithItsTable(@TempDir Path dir) throws Exception {
        ProjectContext project = new ProjectContext();
        ModelSession session = project.getSession();
        DiagramNode node = (DiagramNode) session.createDiagram("DTBDecisionTableEditorDiagram");
        node.setName("Discounts");
        DecisionTableElement table = (DecisionTableElement) session.createElement("DTBDecisionTable");
        node.setTableAddress(table.getAddress());
        table.add(DecisionTableElement.CONDITION).setName("Member?");
        table.add(DecisionTableElement.ACTION).setName("Give 10% off");
        ModelElement yes = table.add(DecisionTableElement.RULE);
        ModelElement no = table.add(DecisionTableElement.RULE);
        // Rule "yes" gets Y and X and rule "no" gets N, so the cells must appear in the order Y,
        // N, X.
        table.setValue(table.getConditions()[0], yes, "Y");
        table.setValue(table.getConditions()[0], no, "N");
        table.setValue(table.getActions()[0], yes, "X");

        new ProjectExporter(project, dir.toFile()).publish(m -> { });

        String page = read(new File(dir.resolve("content").toFile(), "DTBDecisionTableEditorDiagram_" + node.getId() + ".html"));
        // A condition row and an action row, numbered, each with a value cell per rule, and a
        // heading per rule over each part.
        assertTrue(page.contains(">C1.</a>"), page);
        assertTrue(page.contains(">Member?</a>"), page);
        assertTrue(page.contains(">A1.</a>"), page);
        assertTrue(page.contains(">Give 10% off</a>"), page);
        assertTrue(page.indexOf(">Y</a>") < page.indexOf(">N</a>") && page.indexOf(">N</a>") < page.indexOf(">X</a>"), page);
        // Split gives one piece more than matches, so this asserts rule 2's heading twice, over
        // the conditions and over the actions.
        assertEquals(2, page.split("DecisionTableRuleHeaderText\">2<").length - 1);
    }

    @Test
    void writesTheNavigatorPagesOfModelsPackagesAndRanks(@TempDir Path dir) throws Exception {
        ProjectContext project = new ProjectContext();
        project.setName("Shop");
        ModelSession session = project.getSession();
        ModelElement model = session.createElement("Model");
        model.setName("Shop Model");
        ModelElement orders = session.createElement("Package");
        orders.setName("Orders");
        ModelElement billing = session.createElement("Package");
        billing.setName("Billing");
        model.addChild(orders);
        model.addChild(billing);
        ContentNode diagram = session.createDiagram("ClassDiagram");
        diagram.setName("Order Classes");
        orders.addSubDiagram(diagram);
        ModelElement rank = session.createElement("UseCaseRank");
        rank.setName("Must have");

        new ProjectExporter(project, dir.toFile()).publish(m -> { });

        File content = dir.resolve("content").toFile();
        String models = read(new File(content, "model_navigator.html"));
        // A row a model and package, in name order, striped, each linking its menu page.
        assertTrue(models.contains("<a href=\"" + billing.getId() + "_menu.html\" target=\"_self\" class=\"CategoryItemLink\"><a>Billing</a>"), models);
        // Split gives one piece more than matches, so length - 2 = 3 means four matches in the
        // page.
        assertEquals(3, models.split("CategoryItemLink\"><a>").length - 2);
        // The rows are sorted by name: Billing, Orders, Shop Model.
        assertTrue(models.indexOf(">Billing<") < models.indexOf(">Orders<") && models.indexOf(">Orders<") < models.indexOf(">Shop Model<"));
        assertTrue(models.contains("<tr class=\"TableRow2\">"), models);
        assertTrue(models.contains("href=\"logical_view.html\""), models);
        assertTrue(models.contains("</table><br></body>"), models);

        String logical = read(new File(content, "logical_view.html"));
        // The project's folder, the model's, its packages and the diagram in Orders, indented a
        // level each, with the script links that fold a folder's rows.
        assertTrue(logical.contains(">Orders</a>"), logical);
        assertTrue(logical.contains("<a href=\"ClassDiagram_" + diagram.getId() + ".html\" target=\"_self\" class=\"CategoryItemLink\"><a>Order Classes</a>"), logical);
        assertTrue(logical.contains("padding-left: 30px"), logical);
        assertTrue(logical.contains("javascript:collapseLogicalViewElement(['rid2;1;rid2expand;rid2collapse', 'rid3;2;rid3expand;rid3collapse', 'rid4;3', 'rid5;2'], 'rid1expand'"), logical);
        // The tree's images are copied beside the pages.
        assertTrue(new File(dir.toFile(), "images/expandTreeNode.png").isFile());

        assertTrue(read(new File(content, "use_case_ranks.html")).contains("<td>Must have</td>"));
    }
}
