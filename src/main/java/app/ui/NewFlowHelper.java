package app.ui;

/**
 * The flow of events made for a use case that has none: it joins the use case, and heads the
 * editor's list of flows again, once its first step has a text or it has more steps.
 */
public class NewFlowHelper {
    private final FlowEditorPanel panel;

    private final UseCase flow;

    private final Step step;

    private final Procedure procedure;

    private boolean added;

    public NewFlowHelper(FlowEditorPanel panel, UseCase flow, Step step, Procedure procedure) {
        this.panel = panel;
        this.flow = flow;
        this.step = step;
        this.procedure = procedure;
    }

    public void update() {
        // The flow is added once; later calls do nothing.
        if (added) {
            return;
        }
        String name = step.getName();
        // An empty single step is not enough to add the flow.
        if ((name != null && name.length() > 0) || flow.getSteps().getSteps().length > 1) {
            panel.model.getUseCases().addMetaModelElement(flow);
            added = true;
            // An empty box gets the flow as an item, so the selection below can find it.
            if (panel.useCaseBox.getItemCount() == 0) {
                panel.useCaseBox.addItem(flow);
            }
            panel.useCaseBox.setSelectedItem(flow);
        }
    }
}
