package app.ui;

/**
 * An entity relationship diagram, reported as its data specification.
 */
public class DataSpecification extends ContentNode {

	public DataSpecification() {
		// Only the ERDiagram type is given; the other two arguments are null.
		attach(null, null, "ERDiagram");
	}
}
