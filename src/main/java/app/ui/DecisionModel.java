package app.ui;

/**
 * A decision table diagram, reported as its decision model.
 */
public class DecisionModel extends ContentNode {

	public DecisionModel() {
		attach(null, null, "DTBDecisionTableEditorDiagram");
	}
}
