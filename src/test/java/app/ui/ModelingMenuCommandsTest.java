package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JMenu;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.openide.loaders.DataObject;
import org.openide.loaders.InstanceDataObject;

import vpsdenb.component.ComponentModel;
import vpsdenb.component.ModelHolder;

/**
 * Each command of the installed Modeling menu, made as the IDE makes it from its instance file,
 * is enabled with an open, editable project and dispatches to its handler; none is enabled both
 * once the project is closed and while it is open read-only.
 */
class ModelingMenuCommandsTest {

    /**
     * Keyed by the simple class name of each collected action. The value is the feature its
     * dispatched dialog must name. An empty value means the action is only checked for being
     * enabled here. The map's size is the number of distinct action classes the Modeling menu must
     * yield.
     */
    private static final Map FEATURES = Map.ofEntries(
            Map.entry("ccig", ""), Map.entry("ccih", "Instant Reverse to sequence diagram"),
            Map.entry("ccii", "The key manager"), Map.entry("ccil", "Project management look-ups"),
            Map.entry("ccim", "The project options dialog"), Map.entry("ccin", ""),
            Map.entry("ccip", "Reverse DDL"), Map.entry("ccir", "The saved passwords dialog"),
            Map.entry("ccis", "The shape editor"), Map.entry("ccit", "Simulation"),
            Map.entry("cciv", "The style dialog"), Map.entry("cciw", ""),
            Map.entry("ccix", "Visual Diff"), Map.entry("InstantGeneratorAction", "The instant generator"),
            Map.entry("InstantGeneratorItemAction", "The instant generator (Java)"),
            Map.entry("GenerateHtmlReportAction", "HTML report generation"),
            Map.entry("GeneratePdfReportAction", ""),
            Map.entry("GenerateWordReportAction", ""),
            Map.entry("ReportWriterAction", ""),
            Map.entry("ReverseCodeAction", "Reverse state machine code"),
            Map.entry("GenerateStateCodeAction", "State machine code generation"));

    @TempDir
    Path userDir;

    private String previousUserDir;

    @BeforeEach
    void useTemporaryUserDir() {
        // Keep the earlier value so restore can put it back. Null means it was unset.
        previousUserDir = System.getProperty("app.user.dir");
        System.setProperty("app.user.dir", userDir.toString());
    }

    @AfterEach
    void restore() {
        // System.setProperty rejects a null value, so an unset property is cleared instead.
        if (previousUserDir == null) {
            System.clearProperty("app.user.dir");
        } else {
            System.setProperty("app.user.dir", previousUserDir);
        }
        // Drop the model so no later test starts with one set.
        TopComponentManager.getInstance().setModel(null);
    }

    @Test
    void eachCommandEnablesAndDispatches() throws Exception {
        // The first File menu item's first listener must be the ProjectFileActions, or this cast
        // fails.
        ProjectFileActions files = (ProjectFileActions) new MainWindow().getFileMenu().getItem(0).getActionListeners()[0];
        files.newProject(userDir.resolve("shop.mproj").toFile());
        MenuFolderManager main = new MenuFolderManager("Menu/Tools");
        ToolsMenuInstaller installer = new ToolsMenuInstaller();
        installer.addMenuItems(main);
        // One action of each class: the Instant Generator's template items share theirs.
        Map actions = new LinkedHashMap();
        DataObject[] entries = main.getFolder("&Modeling").getChildren();
        for (int i = 0; i < entries.length; i++) {
            Object entry = ((InstanceDataObject) entries[i]).instanceCreate();
            if (entry instanceof MenuAction) {
                // putIfAbsent keeps the first instance of each class, so repeated items count
                // once.
                actions.putIfAbsent(entry.getClass().getSimpleName(), entry);
            } else if (entry instanceof JMenu) {
                Component[] items = ((JMenu) entry).getMenuComponents();
                for (int j = 0; j < items.length; j++) {
                    if (items[j] instanceof AbstractButton) {
                        Action action = ((AbstractButton) items[j]).getAction();
                        actions.putIfAbsent(action.getClass().getSimpleName(), action);
                    }
                }
            }
        }
        // The items come out of the folder once their actions are collected; the collected
        // instances are still used below.
        installer.removeMenuItems(main);
        // A new action class, or two features sharing one class, changes this count.
        assertEquals(FEATURES.size(), actions.size());

        // With the new project open and a model set, every collected command must be enabled.
        TopComponentManager.getInstance().setModel(new ModelHolder(new ComponentModel("BusinessProcessDiagram")));
        for (Object each : actions.values()) {
            Action action = (Action) each;
            assertTrue(action.isEnabled(), action.getClass().getName());
            if (FEATURES.get(action.getClass().getSimpleName()).equals("")) {
                continue; // their dialogs: UseCaseSchedulingTest, PhpReverseTest, ProjectPublisherTest, ReportWriterTest
            }
            assertEquals(FEATURES.get(action.getClass().getSimpleName()) + " is not part of this program.",
                    StandInDialogs.dispatch(action));
        }

        // Each needs an open project, an editable one, or both: none is enabled both once the
        // project is closed and while it is open read-only.
        files.closeProject();
        // The enabled state of each action with no project open, keyed by the action itself.
        Map closed = new LinkedHashMap();
        for (Object each : actions.values()) {
            closed.put(each, ((Action) each).isEnabled());
        }
        // The true argument reopens the project read-only.
        files.openProject(userDir.resolve("shop.mproj").toFile(), true);
        for (Object each : actions.values()) {
            // Fails only for an action enabled in both states.
            assertFalse(((Action) each).isEnabled() && (Boolean) closed.get(each), each.getClass().getName());
        }
        // Leaves no project open for the next test.
        files.closeProject();
    }
}
