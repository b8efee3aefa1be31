package app.ui;

/**
 * A new extension typed in the flow-of-events editor's empty bottom view: once it has a text it
 * becomes an extension of the step chosen in the top view, or of the flow's first step.
 */
public class ExtensionSession {
    private final UseCase flow;

    private final ExtensionElement extension;

    private final ExtensionNode node;

    private final FlowNode flowNode;

    private final FlowEditorPanel panel;

    public ExtensionSession(UseCase flow, ExtensionElement extension, ExtensionNode node, FlowNode flowNode, FlowEditorPanel panel) {
        this.flow = flow;
        this.extension = extension;
        this.node = node;
        this.flowNode = flowNode;
        this.panel = panel;
        // Links the node to this session. The node's apply then calls attach, and dispose unlinks
        // it again.
        node.pending = this;
    }

    void attach() {
        ScenarioItem step = null;
        FlowNode chosen = panel.getTopView().getSelectedNode();
        // A chosen node counts only when it holds a step. Otherwise the flow's first step is used.
        if (chosen != null && chosen.item.getElement() instanceof ScenarioItem) {
            step = (ScenarioItem) chosen.item.getElement();
        } else if (flow.getSteps().getSteps().length > 0) {
            step = flow.getSteps().getSteps()[0];
        }
        // With no step to join, the node stays pending, so a later apply tries again.
        if (step == null) {
            return;
        }
        step.getModelPropertyAsMetaModelElementCollection("extensions").addMetaModelElement(extension);
        // The parent is set only after the extension is in the step's list, and dispose then stops
        // further attach calls.
        node.parent = step;
        dispose();
    }

    public void dispose() {
        node.pending = null;
    }
}
