package app.ui;

import javax.swing.JEditorPane;

/**
 * The steps of a flow of events as a table, a row a step that carries the step's id ("stepid");
 * a text selection in it maps to its step through a StepTextHandler.
 */
public class StepPane extends JEditorPane {
    final FlowDescriptor model;

    final StepTextHandler handler;

    public StepPane(FlowDescriptor model, StepContext context) {
        super("text/html", "");
        this.model = model;
        this.handler = new StepTextHandler(this, context);
        StringBuilder html = new StringBuilder("<html><body><table>");
        ScenarioItem[] steps = model.getFlow().getSteps().getSteps();
        for (int i = 0; i < steps.length; i++) {
            // The id is escaped so a quote in it cannot end the stepid attribute.
            html.append("<tr stepid=\"").append(ColorUtil.escape(steps[i].getId())).append("\"><td>")
                    .append(ColorUtil.escape(steps[i].getName() == null ? "" : steps[i].getName())).append("</td></tr>");
        }
        setText(html.append("</table></body></html>").toString());
        // Read-only, since the pane only maps selections to steps.
        setEditable(false);
    }
}
