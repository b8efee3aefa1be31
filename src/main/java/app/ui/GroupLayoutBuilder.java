package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a group's items again from the project: a heading and picture field for each diagram of
 * the group's kind (every diagram when it has none), but the report diagrams.
 */
public class GroupLayoutBuilder {

	public void build(GroupElement group, DocumentBody model, ModelContext2 mc, DiagramView view) {
		ProjectContext context = ProjectContext.getInstance();
		// One template entry serves every diagram and is looked up once per build.
		TemplateEntry entry = TemplateRegistry.get().find("Diagram", "*");
		List<FieldElement> items = new ArrayList<FieldElement>();
		ContentNode[] diagrams = context.getDiagrams();
		for (int i = 0; i < diagrams.length; i++) {
			String kind = diagrams[i].getKind();
			// && binds tighter than ||, so report diagrams are always skipped; with a kind set,
			// only diagrams of that kind stay.
			if (DiagramWindow.REPORT_TYPE.equals(kind) || group.getDiagramKind() != null && !group.getDiagramKind().equals(kind))
				continue;
			// Each diagram's fields are appended in diagram order.
			FieldElement[] fields = new GroupBuilder().build(entry.getFile(), diagrams[i].getId(), 1, context, mc).getItems();
			for (FieldElement f : fields)
				items.add(f);
		}
		// A rebuilt group has no parent group.
		group.setParentGroup(null);
		group.setItems(items.toArray(new FieldElement[items.size()]));
	}
}
