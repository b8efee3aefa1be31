package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * A report as the Word renderers read it: its settings, its root item and the free-style
 * sections found under the root, in order.
 */
public class RdDocument {

	private final ReportInfo settings;
	private final RdItem root;
	private final List sections = new ArrayList();

	public RdDocument(ReportInfo settings, RdItem root) {
		this.settings = settings;
		this.root = root;
		// Sections are collected once, here, so items added to the tree later are not among them.
		collectSections(root);
	}

	private void collectSections(RdItem item) {
		// The walk is depth-first with the parent before its children, so sections come in
		// document order; a wrapper's own children are searched too.
		if(item instanceof RdSectionWrapper)
			sections.add(((RdSectionWrapper) item).getSection());
		for(int i = 0; i < item.getChildCount(); i++)
			collectSections(item.getChild(i));
	}

	public ReportInfo getSettings() {
		return settings;
	}

	public RdItem getRoot() {
		return root;
	}

	public RdSection getSection(int index) {
		// An index past the end gives null; a negative index throws.
		return index < sections.size() ? (RdSection) sections.get(index) : null;
	}

	public int indexOf(RdSection section) {
		// Gives -1 when the section is not found. RdSection defines no equals, so this matches by
		// identity.
		return sections.indexOf(section);
	}

	public int getSectionCount() {
		return sections.size();
	}
}
