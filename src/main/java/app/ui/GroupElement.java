package app.ui;

/**
 * A group of the report: the project's diagrams of one kind, each as its heading and picture,
 * built again (GroupLayoutBuilder) when the report is opened and before each export.
 */
public class GroupElement extends DocumentElement {

	private String diagramKind;
	private GroupElement parentGroup;
	/**
	 * Starts empty rather than null, so toReportItem can always iterate it.
	 */
	private FieldElement[] items = new FieldElement[0];

	public int getType() {
		return 8;
	}

	/** A new group of the project's diagrams of every kind. */
	public void init() {
		// Resets to every kind, with no items until the layout builder runs.
		diagramKind = null;
		items = new FieldElement[0];
	}

	public String getDiagramKind() {
		return diagramKind;
	}

	public void setDiagramKind(String diagramKind) {
		this.diagramKind = diagramKind;
	}

	public GroupElement getParentGroup() {
		return parentGroup;
	}

	void setParentGroup(GroupElement parentGroup) {
		this.parentGroup = parentGroup;
	}

	public FieldElement[] getItems() {
		return items;
	}

	void setItems(FieldElement[] items) {
		this.items = items;
	}

	public RdItem toReportItem(ModelContext2 mc) {
		RdItem root = new RdGroupItem();
		for (FieldElement item : items)
			root.add(item.getRoot(mc));
		return root;
	}
}
