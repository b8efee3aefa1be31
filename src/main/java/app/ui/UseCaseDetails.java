package app.ui;

/**
 * A use case diagram.
 */
public class UseCaseDetails extends ContentNode {

	public UseCaseDetails() {
		// Only the diagram type is given; the other two arguments are null.
		attach(null, null, "UseCaseDiagram");
	}
}
