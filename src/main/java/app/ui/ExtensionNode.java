package app.ui;

/**
 * An extension as a node of the flow-of-events editor's bottom view, with the step it extends
 * (null while it extends none). A new extension joins the model when its text is first written,
 * through the session that made it.
 */
public class ExtensionNode extends FlowItem {
    final ModelSession session;

    final StepContext context;

    ScenarioItem parent;

    ExtensionSession pending;

    public ExtensionNode(ExtensionElement extension, ModelSession session, StepContext context, ScenarioItem parent) {
        super(extension);
        this.session = session;
        this.context = context;
        this.parent = parent;
    }

    /** Extension nodes stay shown while another node is chosen. */
    public boolean hidesWhenInactive() {
        return false;
    }

    public void apply(ModelSession session) {
        super.apply(session);
        // The extension joins the model only once its text holds more than white space. Until
        // attach finds a step and clears pending, every later apply tries again.
        if (pending != null && text != null && text.getText().trim().length() > 0) {
            pending.attach();
        }
    }
}
