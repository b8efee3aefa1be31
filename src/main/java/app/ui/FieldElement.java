package app.ui;

import java.util.List;

/**
 * A field of a report template filled from a source: the template file (path), the id of the
 * diagram it is filled from, and which field of the template it is (kind). Fields built together
 * from one template share a group name.
 */
public class FieldElement extends DocumentElement {

	private ProjectContext context;
	private String path;
	private String title;
	private int kind;
	private String groupName;
	private ReportInfo reportInfo;
	private RdItem root;

	public int getType() {
		return 0;
	}

	public void setContext(ProjectContext context) {
		this.context = context;
	}

	public void setPath(String path) {
		this.path = path;
	}

	/** The template file. */
	public String getSource() {
		return path;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/** The id of the diagram the field is filled from. */
	public String getExtra() {
		return title;
	}

	public int getKind() {
		return kind;
	}

	public void setKind(int kind) {
		this.kind = kind;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public ReportInfo getReportInfo() {
		return reportInfo;
	}

	public void setReportInfo(ReportInfo reportInfo) {
		this.reportInfo = reportInfo;
	}

	/**
	 * The field of the template file this element shows ({name, type}), or null when the file or
	 * the field is not there.
	 */
	public String[] getTemplate() {
		// The template file is read again on every call.
		List<String[]> fields = GroupBuilder.readFields(path);
		// kind indexes the template's fields. A negative or too large kind gives null rather than
		// an exception.
		return kind >= 0 && kind < fields.size() ? fields.get(kind) : null;
	}

	/** The diagram the field is filled from, or null. */
	public ContentNode getDiagram() {
		// Falls back to the shared project context when none was set.
		ProjectContext c = context != null ? context : ProjectContext.getInstance();
		ContentNode[] diagrams = c.getDiagrams();
		for (int i = 0; i < diagrams.length; i++) {
			// Diagrams without an id never match, even when title is null.
			if (diagrams[i].getId() != null && diagrams[i].getId().equals(title))
				return diagrams[i];
		}
		return null;
	}

	/**
	 * The report items of the field: "heading" the diagram's name, "image" its picture,
	 * "documentation" its documentation, "elements" a table of its shapes (name, type), and a
	 * "label" the template's text carrying the list label named by the field.
	 */
	public RdItem getRoot(ModelContext2 mc) {
		// Built once: later calls return the same tree, even if path, kind or title have changed
		// since.
		if (root != null)
			return root;
		root = new RdGroupItem();
		String[] field = getTemplate();
		ContentNode diagram = getDiagram();
		// The empty group is cached as well, so a field or diagram that appears later is not
		// picked up.
		if (field == null || diagram == null)
			return root;
		String type = field[1];
		if ("heading".equals(type)) {
			root.add(new LeafNode(diagram.getName(), 1));
		} else if ("image".equals(type)) {
			ExportOptions options = new ExportOptions();
			options.diagram = diagram;
			options.fillBackground = true;
			RdImageItem image = new RdImageItem();
			image.setImage(diagram.getRenderer().render(options));
			root.add(image);
		} else if ("documentation".equals(type)) {
			String text = diagram.getPlainDocumentation();
			// Null documentation becomes empty text.
			root.add(new LeafNode(text == null ? "" : text, 0));
		} else if ("elements".equals(type)) {
			RdTableItem table = new RdTableItem();
			RdTableRow header = table.addRow(new RdTableRow());
			header.setHeader(true);
			// The header row comes first, and each shape then adds a row in the order getShapes
			// gives.
			header.addCell(new RdTableCell("Name"));
			header.addCell(new RdTableCell("Type"));
			Document2[] shapes = diagram.getShapes();
			for (int i = 0; i < shapes.length; i++) {
				RdTableRow row = table.addRow(new RdTableRow());
				row.addCell(new RdTableCell(shapes[i].getDisplayName()));
				row.addCell(new RdTableCell(shapes[i].getShapeType()));
			}
			root.add(table);
		} else {
			// Any other type: the field's name becomes the text, labelled with the type.
			LeafNode leaf = new LeafNode(field[0], 0);
			leaf.setLabelText(type);
			root.add(leaf);
		}
		return root;
	}

	public RdItem toReportItem(ModelContext2 mc) {
		return getRoot(mc);
	}
}
