package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * A decision table diagram opened in its editor: the table it gets, adding, moving and deleting
 * rows, and the font size.
 */
class DecisionTableEditorTest {

    private static DiagramNode newDiagram(ModelSession session) {
        // Diagrams of this type are DiagramNodes, which carry the decision table.
        return (DiagramNode) session.createDiagram("DTBDecisionTableEditorDiagram");
    }

    private static DecisionTableEditor open(DiagramNode node) {
        DecisionTableEditor editor = new DecisionTableEditor(node);
        editor.showTables();
        return editor;
    }

    private static void perform(DecisionTableEditor editor, String key) {
        // Runs the bound action directly, with no focus or key event needed.
        editor.getActionMap().get(key).actionPerformed(new ActionEvent(editor, ActionEvent.ACTION_PERFORMED, key));
    }

    @Test
    void newDiagramShownInTheDiagramAreaGetsOneLinkedTableThatReopeningReuses() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            ModelSession session = new ModelSession(new ProjectContext());
            DiagramNode node = newDiagram(session);
            EditorView area = new EditorView();
            area.showDiagram(node);
            DecisionTableElement table = node.getDecisionTable();
            assertNotNull(table);
            assertEquals(node.getId(), table.getDiagramId());
            DecisionTableEditor editor = (DecisionTableEditor) area.getComponent(0);
            assertNotNull(editor.tablePanel);
            area.showDiagram(session.createDiagram("ClassDiagram"));
            assertEquals(0, area.getComponentCount());
            area.showDiagram(node);
            assertSame(table, ((DecisionTableEditor) area.getComponent(0)).element.getDecisionTable());
            assertEquals(1, session.findElementsByType("DTBDecisionTable").length);
        });
    }

    @Test
    void addsConditionsActionsAndRulesOnlyWhileEditable() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            DiagramNode node = newDiagram(new ModelSession(new ProjectContext()));
            DecisionTableEditor editor = open(node);
            editor.addConditionButton.doClick();
            perform(editor, "AddConditionAction");
            editor.addActionButton.doClick();
            editor.addRuleButton.doClick();
            perform(editor, "AddRuleAction");
            // After this, adding through the button or the action is ignored. The counts stay at
            // two conditions, one action and two rules.
            node.setAllowModifyForLocked(false);
            editor.addConditionButton.doClick();
            perform(editor, "AddRuleAction");
            DecisionTableElement table = node.getDecisionTable();
            assertEquals(2, table.getConditions().length);
            assertEquals(1, table.getActions().length);
            assertEquals(2, table.getRules().length);
            assertEquals(3, editor.tablePanel.getConditionTable().getRowCount());
            assertEquals(2, editor.tablePanel.getActionTable().getColumnCount());
        });
    }

    @Test
    void movesTheSelectedConditionUpAndDeletesIt() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            DiagramNode node = newDiagram(new ModelSession(new ProjectContext()));
            DecisionTableEditor editor = open(node);
            for (int i = 0; i < 3; i++) {
                editor.addConditionButton.doClick();
            }
            DecisionTableElement table = node.getDecisionTable();
            // The second of three conditions is selected.
            ModelElement second = table.getConditions()[1];
            ConditionTable conditions = editor.tablePanel.getConditionTable();
            conditions.setRowSelectionInterval(1, 1);
            KeyEvent ctrlUp = new KeyEvent(conditions, KeyEvent.KEY_PRESSED, System.currentTimeMillis(),
                    InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED);
            // Only the move listener gets the Ctrl+Up; other key listeners are skipped.
            for (KeyListener listener : conditions.getKeyListeners()) {
                if (listener instanceof MoveKeyListener) {
                    listener.keyPressed(ctrlUp);
                }
            }
            // Moved to the top, so moving up is disabled. The moved condition is still the
            // selection that Delete removes: 3 conditions become 2.
            assertSame(second, table.getConditions()[0]);
            assertFalse(editor.moveUpButton.isEnabled());
            perform(editor, "DeleteAction");
            assertEquals(2, table.getConditions().length);
            assertFalse(table.getColumns().contains(second));
        });
    }

    @Test
    void fontSizeIsStoredAsOffsetAndShownByTheTables() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            DiagramNode node = newDiagram(new ModelSession(new ProjectContext()));
            DecisionTableEditor editor = open(node);
            DecisionTableElement table = node.getDecisionTable();
            ((FontSizeSlider) editor.fontSizeSlider).setFontSize(100);
            assertEquals(54, table.getFontSize());
            assertEquals(72, editor.tablePanel.getConditionTable().getFont().getSize());
            perform(editor, "DefaultFont");
            assertEquals(0, table.getFontSize());
            assertEquals(18, editor.tablePanel.getActionTable().getFont().getSize());
            // Once the table is locked, neither GrowFont nor the slider changes the offset or the
            // shown size.
            table.setElementLocked(true);
            perform(editor, "GrowFont");
            ((FontSizeSlider) editor.fontSizeSlider).setFontSize(30);
            assertEquals(0, table.getFontSize());
            assertEquals(18, editor.tablePanel.getConditionTable().getFont().getSize());
        });
    }
}
