package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

/**
 * A text selection in a step pane maps to its step's row: its "stepid" and the offsets from the
 * row's start, a selection that runs past the row being cut back to it.
 */
class StepPaneTest {

    @Test
    void aSelectionMapsToItsStepAndIsCutBackToTheRow() throws Exception {
        // Builds and reads Swing components, so the whole test runs on the event thread.
        ModelTreeTest.onEdt(() -> {
            ModelSession session = new ModelSession(new ProjectContext());
            UseCase flow = (UseCase) session.createElement("StepContainer", "Flow of Events", true);
            Step first = (Step) session.createElement("Step", "Customer orders", false);
            Step second = (Step) session.createElement("Step", "System confirms", false);
            flow.getSteps().addMetaModelElement(first);
            flow.getSteps().addMetaModelElement(second);
            StepPane pane = new StepPane(new FlowDescriptor(flow), null);
            JPanel parent = new JPanel(null);
            parent.add(pane);
            pane.setBounds(0, 0, 300, 100);
            TextSelectionHighlight highlight = new TextSelectionHighlight(pane, null);
            parent.add(highlight);

            int row = pane.getDocument().getText(0, pane.getDocument().getLength()).indexOf("Customer orders");
            // "Customer orders" is 15 characters. The selection runs from 9 into the row to 25,
            // which is 10 past the row's end, so it is cut back to 9..15 and the pane's selection
            // end to row + 15.
            pane.select(row + 9, row + 25);
            highlight.setStartOffset(row + 9);
            highlight.setEndOffset(row + 25);
            StepLocation location = pane.handler.findStepAt(pane, highlight);

            assertEquals(first.getId(), location.stepId);
            assertEquals(9, location.startOffset);
            assertEquals(15, location.endOffset);
            assertEquals(row + 15, pane.getSelectionEnd());
        });
    }
}
