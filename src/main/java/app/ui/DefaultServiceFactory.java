package app.ui;

/**
 * The exporters this program has: the decision table's published model. The other kinds of
 * output are not part of this program.
 */
public class DefaultServiceFactory implements ServiceFactory {
	public DecisionTableModel exportDecisionTable(DecisionTableElement el, ProjectContext context) {
		return new DecisionTableModel(el);
	}

	public TableOutput createDiagramOutput(DiagramTableElement el, ProjectContext context) {
		throw notPart();
	}

	public ChartOutput createTreeOutput(ChartDiagramElement el, ProjectContext context) {
		throw notPart();
	}

	public PageOutput createPageOutput(PageElement el, ProjectContext context) {
		throw notPart();
	}

	public TextOutput createTextOutput(TextElement el, ProjectContext context) {
		throw notPart();
	}

	private static UnsupportedOperationException notPart() {
		return new UnsupportedOperationException("This export is not part of this program.");
	}
}
