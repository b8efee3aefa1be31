package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.File;
import java.util.ArrayList;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A class maps to a table whose columns follow its instance attributes.
 */
class ClassTableMapperTest {

    @Test
    void mapToTableOfTheClassMenu(@TempDir File dir) throws Exception {
        ModelTreeTest.onEdt(() -> {
            MainWindow window = LicenceTestSupport.evaluatingWindow();
            ((ProjectFileActions) window.getFileMenu().getItem(0).getActionListeners()[0]).newProject(new File(dir, "shop.mproj"));
            ModelElement order = ProjectContext.getInstance().getSession().createElement("Class", "Order", true);
            attribute(order, "id", "integer");
            attribute(order, "name", "varchar");
            ModelTreeController controller = window.getTreeController();
            // The element was created straight in the session, so the tree is reloaded before the
            // menu is built on it.
            controller.reload();
            ElementMenu menu = new ElementMenu();
            menu.setInvoker(controller.getTree());
            menu.init(order, controller);
            ModelTreeTest.item(menu, "Map to Table").doClick();
            // A new project holds only this one table.
            ModelElement table = ProjectContext.getInstance().getSession().findElementsByType("DBTable")[0];
            assertEquals("Order", table.getName());
            assertEquals("id name", columns(table));
            window.dispose();
        });
    }

    @Test
    void anAttributesTypeFromThePropertiesPanelIsKeptAndTyped(@TempDir File dir) throws Exception {
        ModelTreeTest.onEdt(() -> {
            // Add > Attribute on a class, Type "integer" in the properties panel, close and reopen, Map to Table.
            MainWindow window = LicenceTestSupport.evaluatingWindow();
            ProjectFileActions actions = (ProjectFileActions) window.getFileMenu().getItem(0).getActionListeners()[0];
            ElementMenu menu = SpecificationsTest.menuFor(window, dir, "Class", "Order");
            LicenceTestSupport.find(((JMenu) menu.getComponent(0)).getPopupMenu(), JMenuItem.class).stream()
                    .filter(item -> "Attribute".equals(item.getText())).findFirst().get().doClick();
            JTextField type = (JTextField) SpecificationsTest.row(window.getPropertyPanel(), "Type");
            type.setText("integer");
            // Fires the field's action listeners as pressing Enter would; setText alone fires
            // none.
            type.postActionEvent();
            actions.closeProject();
            // Reopening reads the type back from the file in dir.
            actions.openProject(new File(dir, "p.mproj"), false);
            // Earlier element and menu references belong to the closed project, so both are
            // fetched again.
            ModelElement order = ProjectContext.getInstance().getSession().findElementsByType("Class")[0];
            window.getTreeController().reload();
            menu = new ElementMenu();
            menu.setInvoker(window.getTreeController().getTree());
            menu.init(order, window.getTreeController());
            ModelTreeTest.item(menu, "Map to Table").doClick();
            ModelElement table = ProjectContext.getInstance().getSession().findElementsByType("DBTable")[0];
            assertEquals("integer", ((DbColumn) table.getChildAt("DBColumn", 0)).getType());
            window.dispose();
        });
    }

    private static ModelElement attribute(ModelElement owner, String name, String type) {
        ModelElement attribute = owner.createChild("Attribute");
        attribute.setName(name);
        attribute.setModelPropertyAsString("type", type);
        return attribute;
    }

    /**
     * Column names in child order, joined by single spaces. The trim drops the trailing space; a
     * table with no columns gives "".
     */
    private static String columns(ModelElement table) {
        StringBuilder names = new StringBuilder();
        for (ModelElement column : table.toChildrenArray("DBColumn")) {
            names.append(column.getName()).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    void mapsAClassAndItsAttributes() {
        ProjectContext project = new ProjectContext();
        // Installed as the shared instance for this test and cleared at the end.
        ProjectContext.setInstance(project);
        ModelElement shop = project.getSession().createElement("Package", "shop", true);
        ModelElement order = shop.createChild("Class");
        order.setName("Order");
        attribute(order, "id", "integer");
        ModelElement name = attribute(order, "name", "varchar");
        // A classifier-scoped attribute gets no column, hence "id name" below without "count".
        attribute(order, "count", "integer").setModelPropertyAsString("scope", "classifier");
        ClassTableMapper mapper = new ClassTableMapper(ModelFactory.getInstance(), new ArrayList(), new ArrayList(),
                new NameResolver(), new ChangeTracker());

        ModelElement table = mapper.mapClass(order);
        assertEquals("Order", table.getName());
        assertSame(shop, table.getParent());
        assertEquals("id name", columns(table));
        // Column 1 is "name".
        assertEquals(6, ((DbColumn) table.getChildAt("DBColumn", 1)).getDataTypeCode());
        assertEquals("varchar", ((DbColumn) table.getChildAt("DBColumn", 1)).getType());

        // The class removes an attribute and is renamed: the same table follows it.
        name.delete();
        order.setName("Purchase");
        ModelElement keep = table.createChild("DBColumn");
        keep.setName("audit");
        keep.setElementLocked(true);
        assertSame(table, mapper.mapClass(order));
        assertEquals("Purchase", table.getName());
        assertEquals("id audit", columns(table));
        ProjectContext.setInstance(null);
    }
}
