package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import javax.swing.JFrame;
import javax.swing.JMenu;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The ER sync settings are saved with the project and read back when it is opened; entries of
 * deleted elements are dropped.
 */
class ErSyncSettingsTest {

    /**
     * Initial value keyed by the attribute's id.
     */
    private static AttrInitialValue initialValue(ModelElement attribute, String value) {
        AttrInitialValue initial = new AttrInitialValue();
        initial.setId(attribute.getId());
        initial.setInitialValue(value);
        return initial;
    }

    @Test
    void keepsTheSettingsAcrossSaveAndOpen(@TempDir File dir) throws Exception {
        File file = new File(dir, "shop.mproj");
        ProjectFileActions actions = ProjectFileActions.install(new JMenu(), new JFrame());
        actions.newProject(file);
        ModelSession session = ProjectContext.getInstance().getSession();
        ModelElement order = session.createElement("Class", "Order", true);
        ModelElement a = order.createChild("Attribute");
        a.setName("a");
        ModelElement b = order.createChild("Attribute");
        b.setName("b");
        ModelElement c = session.createElement("Class", "C", true);
        ModelElement table = session.createElement("DBTable", "ORDERS", true);
        ModelSettings settings = ProjectContext.getInstance().getModelSettings();
        settings.setFixedDuplicateAttr(true);
        ChangeModel change = new ChangeModel();
        // The change model records the class and the table under their current names.
        change.addEntry(order.getId(), null, "Order");
        change.addEntry(table.getId(), null, "ORDERS");
        change.setChangeType(ChangeTypes.MODE_SINGLE);
        settings.addChangeModel(change);
        settings.addInitialValue(initialValue(a, "1"));
        settings.addInitialValue(initialValue(b, "2"));
        settings.addIgnoredClass(c);
        // Everything below is read back from the file, so the settings must survive close and
        // open.
        actions.closeProject();

        actions.openProject(file, false);
        settings = ProjectContext.getInstance().getModelSettings();
        assertTrue(settings.isFixedDuplicateAttr());
        assertEquals(1, settings.getChangeModels().size());
        // checkChange is false while both names match the record, and true once the class name
        // differs.
        assertFalse(settings.checkChange(order.getId(), table.getId(), "Order", "ORDERS", ChangeTypes.MODE_SINGLE));
        assertTrue(settings.checkChange(order.getId(), table.getId(), "Order2", "ORDERS", ChangeTypes.MODE_SINGLE));
        assertEquals("1", settings.findInitialValue(a.getId()).getInitialValue());
        // Ignored classes come back as model elements.
        assertEquals("C", ((ModelElement) settings.getIgnoredClasses().get(0)).getName());

        // Deleting attribute a and the table leaves entries that point at nothing; reopening drops
        // them.
        ProjectContext.getInstance().getSession().getElementById(a.getId()).delete();
        ProjectContext.getInstance().getSession().getElementById(table.getId()).delete();
        actions.closeProject();
        actions.openProject(file, false);
        settings = ProjectContext.getInstance().getModelSettings();
        // The change model lost its table, the initial value its attribute.
        assertTrue(settings.getChangeModels().isEmpty());
        assertEquals(1, settings.getInitialValues().size());
        assertEquals("2", settings.findInitialValue(b.getId()).getInitialValue());
        // Without any change model the initial values are still read back.
        actions.closeProject();
        actions.openProject(file, false);
        assertEquals("2", ProjectContext.getInstance().getModelSettings().findInitialValue(b.getId()).getInitialValue());
        actions.discardProject();
    }
}
