package app.ui;

/**
 * This service interface describes the various types of exporters that can be
 * obtained from a factory.
 */
public interface ServiceFactory {

	/**
	 * One factory method per kind of published element, each bound to a project context.
	 */
	TableOutput createDiagramOutput(DiagramTableElement el, ProjectContext context);

	ChartOutput createTreeOutput(ChartDiagramElement el, ProjectContext context);

	PageOutput createPageOutput(PageElement el, ProjectContext context);

	TextOutput createTextOutput(TextElement el, ProjectContext context);

	DecisionTableModel exportDecisionTable(DecisionTableElement el, ProjectContext context);
}
