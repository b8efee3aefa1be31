package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Tools > Database Code Generation... runs the checks of the chosen database on the open project's
 * schema; the validators' rules.
 */
class SchemaChecksTest {

    /**
     * Every table is created as a top-level element of the session, so the schema checks see it
     * without any parent.
     */
    private static DbTable table(ModelSession session, String name) {
        DbTable table = (DbTable) session.createElement("DBTable", name, true);
        return table;
    }

    /**
     * Every column made here starts at length 10, so a length rule fires only where a test sets
     * another length.
     */
    private static DbColumn column(DbTable table, String name, int type) {
        DbColumn column = (DbColumn) table.createChild("DBColumn");
        column.setName(name);
        column.setDataTypeCode(type);
        column.setLength(10);
        return column;
    }

    /**
     * Searches depth-first in component order and returns the first match, or null. With a
     * non-null text the match is cast to AbstractButton, so text works only when kind is a button
     * type. A component of the right kind but the wrong text is still searched into.
     */
    private static <T> T find(Container root, Class<T> kind, String text) {
        for (Component c : root.getComponents()) {
            if (kind.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText()))) {
                return kind.cast(c);
            }
            if (c instanceof Container) {
                T found = find((Container) c, kind, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Checks every showing JDialog up to 200 times, 25 ms apart, so a dialog has about five
     * seconds to appear before the test fails.
     */
    private static JDialog waitFor(Class<?> content) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && find((JDialog) w, content, null) != null) {
                    return (JDialog) w;
                }
            }
            Thread.sleep(25);
        }
        throw new AssertionError("no dialog with a " + content.getSimpleName());
    }

    @Test
    void toolsItemChecksTheSchemaOfTheOpenProject() throws Exception {
        // The project is made the current instance here and reset to null at the end, so later
        // tests do not inherit it.
        ProjectContext project = new ProjectContext();
        ProjectContext.setInstance(project);
        DbColumn c = column(table(project.getSession(), "T"), "c", 9);
        // The default value alone fails the first Generate. Once it is cleared, the same column
        // passes.
        c.setGenerated(2);
        c.setDefaultValue("now");
        MainWindow[] window = new MainWindow[1];
        SwingUtilities.invokeAndWait(() -> window[0] = new MainWindow());
        JMenuItem item = find(window[0].getToolsMenu().getPopupMenu(), JMenuItem.class, "Database Code Generation...");
        // The click is queued rather than awaited, which leaves the test thread free to poll for
        // the dialog it opens.
        SwingUtilities.invokeLater(item::doClick);

        JDialog dialog = waitFor(GenerationDialog.class);
        GenerationDialog content = find(dialog, GenerationDialog.class, null);
        SwingUtilities.invokeAndWait(() -> find(dialog, AbstractButton.class, "Generate").doClick());
        JOptionPane notice = find(waitFor(JOptionPane.class), JOptionPane.class, null);
        assertEquals("Generation failed, please check message pane for more details.", notice.getMessage());
        // The notice is closed before the pane is read. The pane must hold exactly this one error
        // line.
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(notice).dispose());
        assertEquals("Error: Column \"c\"(timestamp) in table \"T\" cannot have default value.\n",
                content.getMessagePane().getText());

        c.setDefaultValue(null);
        SwingUtilities.invokeAndWait(() -> find(dialog, AbstractButton.class, "Generate").doClick());
        assertTrue(content.getMessagePane().getText().contains("Writing the DDL and ORM code is not part of this program."));
        SwingUtilities.invokeAndWait(() -> find(dialog, AbstractButton.class, "Close").doClick());
        // Waiting for an empty task on the event thread flushes whatever Close queued before the
        // flag is checked.
        SwingUtilities.invokeAndWait(() -> { });
        assertTrue(DatabaseCodeGenerator.isGenerated());
        window[0].dispose();
        ProjectContext.setInstance(null);
    }

    @Test
    void theTreeMakesTableAndColumnsAndThePropertiesSetTheirType(@TempDir File dir) throws Exception {
        MainWindow[] window = new MainWindow[1];
        ModelTreeTest.onEdt(() -> {
            // Add > DBTable on the project node, Add > DBColumn twice on the table: the first
            // column gets type char and length 300 in the properties panel, the second stays untyped.
            window[0] = LicenceTestSupport.evaluatingWindow();
            ((ProjectFileActions) window[0].getFileMenu().getItem(0).getActionListeners()[0]).newProject(new File(dir, "db.mproj"));
            ModelTreeController controller = window[0].getTreeController();
            ModelElement table = SpecificationsTest.addToProject(window[0], "DBTable");
            ElementMenu menu = new ElementMenu();
            menu.setInvoker(controller.getTree());
            menu.init(table, controller);
            AbstractButton column = find(((JMenu) menu.getComponent(0)).getPopupMenu(), AbstractButton.class, "DBColumn");
            column.doClick();
            for (String[] edit : new String[][] {{"Type", "char"}, {"Length", "300"}}) {
                JTextField field = (JTextField) SpecificationsTest.row(window[0].getPropertyPanel(), edit[0]);
                field.setText(edit[1]);
                field.postActionEvent();
            }
            column.doClick();
        });
        JMenuItem item = find(window[0].getToolsMenu().getPopupMenu(), JMenuItem.class, "Database Code Generation...");
        SwingUtilities.invokeLater(item::doClick);
        JDialog dialog = waitFor(GenerationDialog.class);
        GenerationDialog content = find(dialog, GenerationDialog.class, null);
        // Choosing the database clears the pane later on the event thread, before Generate.
        SwingUtilities.invokeAndWait(() -> ((JComboBox<?>) DialogsTest.find(dialog, JComboBox.class)).setSelectedItem("DB2"));
        SwingUtilities.invokeAndWait(() -> find(dialog, AbstractButton.class, "Generate").doClick());
        JOptionPane notice = find(waitFor(JOptionPane.class), JOptionPane.class, null);
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(notice).dispose());
        assertEquals("Error: DBTable.DBColumn: \"char\" only accept 1 to 254.\n", content.getMessagePane().getText());
        SwingUtilities.invokeAndWait(() -> {
            dialog.dispose();
            window[0].dispose();
        });
    }

    /**
     * Collects every message that the chosen database's validators post to the bus, in posting
     * order. The subscriber is removed in finally, so a throwing validator cannot leave it
     * listening during later checks.
     */
    private static List<String> check(int database, ModelSession session) throws Exception {
        List<String> messages = new ArrayList<>();
        Consumer<ValidationMessage> pane = m -> messages.add(m.toString());
        MessageBus.instance().subscribe(pane);
        try {
            for (Object v : GenerationDialog.validatorsFor(database, session, session.getProject())) {
                ((BaseValidator) v).validate(null);
            }
        } finally {
            MessageBus.instance().unsubscribe(pane);
        }
        return messages;
    }

    @Test
    void eachDatabaseHasItsRules() throws Exception {
        ModelSession session = new ModelSession(new ProjectContext());
        DbTable orders = table(session, "ORDERS_OF_THE_CUSTOMERS_IN_2026");
        DbColumn id = column(orders, "id", 1);
        id.setAutoIncrement(true);
        id.setIdGenerator("sequence");
        // The name is 31 characters, one over the 30 the message names. The same schema gives
        // SQLite only its ID generator error, and "native" clears that.
        assertEquals(List.of("Error: Table \"ORDERS_OF_THE_CUSTOMERS_IN_2026\" cannot more than 30 characters in oracle database."),
                check(DataTypes.ORACLE, session));
        assertEquals(List.of("Error: ID Generator \"sequence\" is not supported for SQLite."), check(DataTypes.SQLITE, session));
        id.setIdGenerator("native");
        assertTrue(check(DataTypes.SQLITE, session).isEmpty());

        // The default sequence name "seq_" + a 27-character table is 31 characters long.
        orders.setName("ORDERS_OF_THE_CUSTOMERS_X27");
        assertEquals(List.of("Error: Table \"ORDERS_OF_THE_CUSTOMERS_X27\" will create a sequence called seq_ORDERS_OF_THE_CUSTOMERS_X27 which is more than 30 characters."),
                check(DataTypes.ORACLE, session));

        // A char column of length 0 or 255 fails on DB2, one of 254 passes.
        DbColumn code = column(orders, "code", 7);
        code.setLength(0);
        // Length 0 falls below the DB2 char range, and only the count is checked. At 254, the top
        // of the range, no message is posted.
        assertEquals(1, check(DataTypes.DB2, session).size());
        code.setLength(254);
        assertTrue(check(DataTypes.DB2, session).isEmpty());

        // MySQL: a binary column longer than 255, a text column with a default.
        column(orders, "note", 13).setDefaultValue("none");
        // Only the text column's default is reported. The id and code columns raise nothing under
        // MySQL.
        assertEquals(List.of("Error: Column \"note\"(text) in table \"ORDERS_OF_THE_CUSTOMERS_X27\" cannot have default value."),
                check(DataTypes.MYSQL, session));
    }

    @Test
    void namesClashAcrossTheSchema() throws Exception {
        ModelSession session = new ModelSession(new ProjectContext());
        DbTable customer = table(session, "Customer");
        DbColumn stamp = column(customer, "stamp", 9);
        // The first foreign key shares the table's name. The next two share a name with each other
        // and give one duplicate error, not two.
        session.createElement("DBForeignKey", "Customer", true);
        ModelElement second = session.createElement("DBForeignKey", "fk_order", true);
        session.createElement("DBForeignKey", "fk_order", true);
        List<String> messages = check(DataTypes.MSSQL, session);
        // A timestamp not generated always or on insert is a warning; the foreign key named like
        // the table and the repeated foreign key name are errors.
        assertEquals(3, messages.size());
        assertTrue(messages.get(0).startsWith("Warning: Column \"stamp\"(timestamp) in table \"Customer\" is not allow to modify"));
        assertTrue(messages.get(1).startsWith("Error: The name of Foreign Key \"Customer\" is duplicated with the name of Table \"Customer\""));
        assertEquals("Error: The name of foreign key \"fk_order\" is duplicated.", messages.get(2));
        // A deleted foreign key takes no part.
        second.delete();
        stamp.setGenerated(3);
        assertFalse(check(DataTypes.MSSQL, session).get(0).contains("fk_order"));
    }
}
