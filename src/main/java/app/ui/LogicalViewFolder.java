package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder of a project's logical view: the project, or a model or package with its packages and
 * diagrams.
 */
public class LogicalViewFolder implements CompositeNode {
	private final String name;

	/**
	 * Children in the order added: subfolders first, then diagrams.
	 */
	private final List children = new ArrayList();

	public LogicalViewFolder(String name) {
		this.name = name;
	}

	/**
	 * The project's logical view: a folder of its models and packages (each with its packages and
	 * diagrams) and the diagrams no element owns.
	 */
	static LogicalViewFolder build(ProjectContext project) {
		LogicalViewFolder root = new LogicalViewFolder(project.getDisplayName());
		ModelElement[] elements = project.getSession().getAllElements();
		for (int i = 0; i < elements.length; i++) {
			// Only top-level models and packages; the nested ones are reached through folder().
			if (elements[i].getParent() == null && isFolder(elements[i])) {
				root.add(folder(elements[i]));
			}
		}
		ContentNode[] diagrams = project.getDiagrams();
		for (int i = 0; i < diagrams.length; i++) {
			// Diagrams with a parent model are added under their owner's folder by folder(), not
			// here.
			if (diagrams[i].getParentModel() == null) {
				root.add(diagrams[i]);
			}
		}
		return root;
	}

	private static boolean isFolder(ModelElement element) {
		return "Model".equals(element.getModelType()) || "Package".equals(element.getModelType());
	}

	private static LogicalViewFolder folder(ModelElement element) {
		LogicalViewFolder folder = new LogicalViewFolder(element.getName());
		ModelElement[] children = element.toChildrenArray();
		for (int i = 0; i < children.length; i++) {
			// Children of other types are skipped, together with everything below them.
			if (isFolder(children[i])) {
				folder.add(folder(children[i]));
			}
		}
		ContentNode[] diagrams = element.toSubDiagramArray();
		for (int i = 0; i < diagrams.length; i++) {
			folder.add(diagrams[i]);
		}
		return folder;
	}

	public void add(LogicalViewNode child) {
		children.add(child);
	}

	public String getName() {
		return name;
	}

	public LogicalViewNode[] getChildren() {
		// A new array on each call; changing it does not change the folder.
		return (LogicalViewNode[]) children.toArray(new LogicalViewNode[children.size()]);
	}

	public String getLogicalViewType() {
		return "Folder";
	}
}
