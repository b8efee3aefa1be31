package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;

import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A use case's description diagram chosen in the model tree shows the use-case editor.
 */
class UseCaseEditorTest {

    private MainWindow window;

    private FeatureType a;

    private FeatureType b;

    private FeatureType c;

    /** A new project with use cases A, B and C. */
    private void open(File dir) throws Exception {
        window = LicenceTestSupport.evaluatingWindow();
        ProjectFileActions actions = (ProjectFileActions) window.getFileMenu().getItem(0).getActionListeners()[0];
        actions.newProject(new File(dir, "uc.mproj"));
        ModelSession session = ProjectContext.getInstance().getSession();
        // C is made first, so the creation order differs from the name order A, B, C. The list and
        // previous/next below follow the names.
        c = (FeatureType) session.createElement("UseCase", "C", true);
        a = (FeatureType) session.createElement("UseCase", "A", true);
        b = (FeatureType) session.createElement("UseCase", "B", true);
        window.getTreeController().reload();
    }

    private UseCaseEditor show(FeatureType useCase) {
        window.getTreeController().select(UseCaseEditor.descriptionOf(useCase));
        return window.getTreeController().getDiagramManager().getUseCaseEditor();
    }

    private static void key(JTextField field, int code, boolean pressed) {
        // The listeners are called directly, not dispatched, so no focus is needed.
        KeyEvent event = new KeyEvent(field, pressed ? KeyEvent.KEY_PRESSED : KeyEvent.KEY_RELEASED, 0, 0, code,
                KeyEvent.CHAR_UNDEFINED);
        for (KeyListener listener : field.getKeyListeners()) {
            if (pressed) {
                listener.keyPressed(event);
            } else {
                listener.keyReleased(event);
            }
        }
    }

    @Test
    void flowOfEventsKeepsTypedStepsAndAnExtension(@TempDir File dir) throws Exception {
        ModelTreeTest.onEdt(() -> {
            open(dir);
            // After showing C and then A, the session holds one UseCase, "Flow of Events", and A's
            // list of use cases is still empty.
            show(c);
            FlowEditorPanel flow = show(a).flow;
            assertEquals(1, java.util.Arrays.stream(ProjectContext.getInstance().getSession().getAllElements())
                    .filter(e -> e instanceof UseCase).count());
            assertEquals("Flow of Events", ((UseCase) flow.useCaseBox.getSelectedItem()).getName());
            assertEquals(0, a.getUseCases().metaModelElementCount());

            StyledTextArea first = flow.getTopView().getContainer().getNodes()[0].editor;
            first.setText("Customer orders");
            // Enter in the first step adds a second step after it.
            KeyEvent enter = new KeyEvent(first, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n');
            for (KeyListener listener : first.getKeyListeners()) {
                listener.keyPressed(enter);
            }
            FlowNode[] steps = flow.getTopView().getContainer().getNodes();
            assertEquals(2, steps.length);
            steps[1].editor.setText("System confirms");
            FlowNode extension = flow.getBottomView().getContainer().getNodes()[0];
            // The extension ends up on the second step, as the assertions below check.
            flow.getBottomView().focusNode(extension, extension.editor);
            extension.editor.setText("Out of stock");
            // The commit writes the typed steps and the extension into the model.
            flow.commitAndReload();

            UseCase[] flows = a.getUseCases().getUseCaseArray();
            assertEquals(1, flows.length);
            ScenarioItem[] made = flows[0].getSteps().getSteps();
            assertEquals(2, made.length);
            assertEquals("Customer orders", made[0].getName());
            assertEquals("System confirms", made[1].getName());
            assertEquals("Out of stock", made[1].getExtensions(false).getItems()[0].getName());
            assertEquals(2, flow.getTopView().getContainer().getNodes().length);

            FlowNode second = flow.getTopView().getContainer().getNodes()[1];
            // Text typed into a focused node is written to the model when another use case is
            // shown, with no explicit commit.
            flow.getTopView().focusNode(second, second.editor);
            second.editor.setText("System confirms the order");
            show(b);
            assertEquals("System confirms the order", made[1].getName());
            assertTrue(ProjectContext.getInstance().isModified());
            ProjectFileActions actions = (ProjectFileActions) window.getFileMenu().getItem(0).getActionListeners()[0];
            actions.closeProject();

            // After Close and Open Project the flow comes back with its steps and the extension.
            actions.openProject(new File(dir, "uc.mproj"), false);
            // After reopening, the elements are new objects, so A is fetched again by its id.
            a = (FeatureType) ProjectContext.getInstance().getSession().getElementById(a.getId());
            flows = a.getUseCases().getUseCaseArray();
            made = flows[0].getSteps().getSteps();
            assertEquals("System confirms the order", made[1].getName());
            assertEquals("Out of stock", made[1].getExtensions(false).getItems()[0].getName());
            flow = show(a).flow;
            assertEquals(2, flow.getTopView().getContainer().getNodes().length);
            assertEquals("Customer orders", flow.getTopView().getContainer().getNodes()[0].editor.getText());
            // Close Project with the editor open saves what is typed.
            second = flow.getTopView().getContainer().getNodes()[1];
            flow.getTopView().focusNode(second, second.editor);
            second.editor.setText("System ships");
            actions.closeProject();
            actions.openProject(new File(dir, "uc.mproj"), false);
            a = (FeatureType) ProjectContext.getInstance().getSession().getElementById(a.getId());
            assertEquals("System ships", a.getUseCases().getUseCaseArray()[0].getSteps().getSteps()[1].getName());
            actions.closeProject();
        });
    }

    @Test
    void detailsShowARowADefinitionAndSetTheTaggedValue(@TempDir File dir) throws Exception {
        ModelTreeTest.onEdt(() -> {
            open(dir);
            ModelSession session = ProjectContext.getInstance().getSession();
            Stereotype stereotype = (Stereotype) session.createElement("Stereotype", "UseCase", true);
            stereotype.setTaggedValueDefinitions(
                    (TaggedValueContainer2) session.createElement("TaggedValueDefinitionContainer", false));
            TaggedValueDefinition2 goal = (TaggedValueDefinition2) stereotype.getTaggedValueDefinitions()
                    .createChild("TaggedValueDefinition");
            goal.setNickname("Goal");
            TaggedValueDefinition2 owner = (TaggedValueDefinition2) stereotype.getTaggedValueDefinitions()
                    .createChild("TaggedValueDefinition");
            owner.setNickname("Owner");
            owner.setValueKind(1);
            b.addMetaModelElement(stereotype);

            UseCaseEditor editor = show(b);
            // There are two definitions, so there are two rows.
            assertEquals(2, editor.details.getValues().length);
            // Component 1 is taken as the Goal row's field.
            JTextField field = (JTextField) editor.details.contentPanel.getComponent(1);
            field.setText("Pay");
            // The action event sets the tagged value, as Enter would.
            field.postActionEvent();
            assertEquals("Pay", UseCaseDetailsPanel.findTaggedValue(b.getTaggedValueOwner(), goal).getValueAsText());

            editor = show(c);
            // C has no stereotype, so it shows "No Details".
            assertEquals("No Details", ((JLabel) editor.details.contentPanel.getComponent(0)).getText());
            window.dispose();
        });
    }

    @Test
    void jumpListOpensTheChosenOrTheNamedUseCase(@TempDir File dir) throws Exception {
        ModelTreeTest.onEdt(() -> {
            open(dir);
            window.setVisible(true);
            UseCaseEditor editor = show(a);
            // Releasing Down lists all three use cases by name, so B is at index 1.
            key(editor.nameField, KeyEvent.VK_DOWN, false);
            assertEquals(3, editor.jumpPopup.listModel.getSize());
            assertEquals("B", editor.jumpPopup.listModel.getUseCase(1).getNickname());
            // Pressing Down moves the selection to B. Releasing Enter opens it in a new editor,
            // fetched again below.
            key(editor.nameField, KeyEvent.VK_DOWN, true);
            key(editor.nameField, KeyEvent.VK_ENTER, false);
            editor = window.getTreeController().getDiagramManager().getUseCaseEditor();
            assertSame(b, editor.getUseCase());

            editor.jumpToggle.setSelected(true);
            editor.nameField.setText("C");
            // With the toggle on and nothing selected in the list, Enter opens the use case named
            // in the field.
            editor.jumpPopup.list.clearSelection();
            key(editor.nameField, KeyEvent.VK_ENTER, false);
            assertSame(c, window.getTreeController().getDiagramManager().getUseCaseEditor().getUseCase());
            ((ProjectFileActions) window.getFileMenu().getItem(0).getActionListeners()[0]).closeProject();
            window.dispose();
        });
    }

    @Test
    void previousAndNextOpenTheNeighbouringUseCases(@TempDir File dir) throws Exception {
        ModelTreeTest.onEdt(() -> {
            open(dir);
            // The next use case after B is C. C is the last, so its Next button is disabled.
            show(b).navigation.getNextButton().doClick();
            UseCaseEditor onC = window.getTreeController().getDiagramManager().getUseCaseEditor();
            assertSame(c, onC.getUseCase());
            assertEquals(false, onC.navigation.getNextButton().isEnabled());
            onC.navigation.getPreviousButton().doClick();
            assertSame(b, window.getTreeController().getDiagramManager().getUseCaseEditor().getUseCase());
            window.dispose();
        });
    }
}
