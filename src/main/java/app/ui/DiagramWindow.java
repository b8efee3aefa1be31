package app.ui;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JToolBar;

/**
 * The report writer: a window on the project's report diagram with its pages, a tool bar (Export
 * PDF, Export Word, Page Size..., zoom, Insert) and a status bar.
 */
public class DiagramWindow extends JFrame {

	/** The diagram type of a report. */
	public static final String REPORT_TYPE = "ReportDiagram";

	private final Project project;
	private final DiagramController controller;
	private final PageStatusBar statusBar;
	private PageController view;

	public DiagramWindow(Project project) {
		super(Messages.get().text("Report Writer") + " - " + project.getName());
		this.project = project;
		statusBar = new PageStatusBar(this);
		controller = new DiagramController(this);
		controller.load();
		view = new PageController(controller);
		statusBar.update();
		DiagramRenderer.getInstance().setReportWriter(controller);
		JToolBar bar = new JToolBar();
		button(bar, "Export PDF").addActionListener(e -> controller.exportPdf());
		button(bar, "Export Word").addActionListener(e -> controller.exportWord());
		button(bar, "Page Size...").addActionListener(e -> controller.resizePage());
		button(bar, "Zoom In").addActionListener(e -> controller.setZoom(controller.getZoom() * 1.25, null));
		button(bar, "Zoom Out").addActionListener(e -> controller.setZoom(controller.getZoom() / 1.25, null));
		button(bar, "Insert").addActionListener(e -> {
			JComponent source = (JComponent) e.getSource();
			view.createPageMenu(null, null).show(source, 0, source.getHeight());
		});
		getContentPane().add(bar, BorderLayout.NORTH);
		getContentPane().add(view, BorderLayout.CENTER);
		getContentPane().add(statusBar, BorderLayout.SOUTH);
		setSize(900, 700);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	}

	private static JButton button(JToolBar bar, String text) {
		JButton b = new JButton(Messages.get().text(text));
		bar.add(b);
		return b;
	}

	/** The project's report diagram, made when it has none. */
	public static ContentNode findReport(ProjectContext context) {
		ContentNode[] diagrams = context.getSession().getContentNodes();
		for (ContentNode d : diagrams)
			if (REPORT_TYPE.equals(d.getDiagramType()))
				return d;
		ContentNode report = context.getSession().createDiagram(REPORT_TYPE);
		report.setName("Report");
		return report;
	}

	/** Opens the report writer on the project's report. */
	public static DiagramWindow open(ProjectContext context) {
		DiagramWindow window = new DiagramWindow(new Project(findReport(context)));
		window.setVisible(true);
		return window;
	}

	public Project getProject() {
		return project;
	}

	public PageStatusBar getStatusBar() {
		return statusBar;
	}

	public JComponent getCanvas() {
		return view;
	}

	public DiagramController getController() {
		return controller;
	}

	public PageController getView() {
		return view;
	}

	public void dispose() {
		if (DiagramRenderer.getInstance().getReportWriter() == controller)
			DiagramRenderer.getInstance().setReportWriter(null);
		view.commit();
		super.dispose();
	}
}
