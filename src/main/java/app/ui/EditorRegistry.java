package app.ui;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

/**
 * The open diagram editors.
 */
public class EditorRegistry {

	private static final EditorRegistry instance = new EditorRegistry();
	private final List<DiagramEditor> editors = new ArrayList<DiagramEditor>();

	public static EditorRegistry get() {
		return instance;
	}

	public void register(DiagramEditor editor) {
		editors.add(editor);
	}

	public void unregister(DiagramEditor editor) {
		editors.remove(editor);
	}

	/** The open editor of the diagram, or null. */
	public DiagramEditor find(Component parent, Diagram diagram) {
		for (DiagramEditor e : editors)
			if (e.getDocument() == diagram)
				return e;
		return null;
	}
}
