package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Finds the model element of a classifier of the code: the class of its name; and a project's
 * diagrams, shapes and elements by id or name.
 */
public class ModelLookup {
    private ModelLookup() {
    }

    public static ModelElement findElement(ModelSession session, UmlClassifier classifier) {
        // Classes are matched by name only, and the first in iteration order wins. No match
        // throws, where the lookups by id or name below return null.
        for (Iterator classes = session.getElementsByType("Class"); classes.hasNext();) {
            ModelElement element = (ModelElement) classes.next();
            if (classifier.getName().equals(element.getName())) {
                return element;
            }
        }
        throw new IllegalArgumentException("No class " + classifier.getName() + " in the model.");
    }

    /**
     * Every diagram of the project, with the project.
     */
    public static DiagramOwner[] getDiagramEntries(ProjectContext project) {
        // There is one entry per diagram, in the project's order.
        ContentNode[] diagrams = project.getDiagrams();
        DiagramOwner[] entries = new DiagramOwner[diagrams.length];
        for (int i = 0; i < diagrams.length; i++) {
            entries[i] = new DiagramOwner(diagrams[i], project);
        }
        return entries;
    }

    /**
     * The project whose related projects are searched: the project itself.
     */
    public static ProjectContext getRoot(ProjectContext project) {
        return project;
    }

    /**
     * The managers of the root project and, when asked, of the projects it refers to.
     */
    public static ProjectManager2[] getProjectManagers(ProjectContext root, ProjectContext project, boolean includeRelated) {
        // Without related projects, only the root is searched.
        ProjectContext[] projects = includeRelated ? ProjectLookup.getRelatedElements(root) : new ProjectContext[] {root};
        return ProjectLookup.getDiagrams(projects, root, true);
    }

    /**
     * The project's diagram of the id or, failing that, of the name; null when there is none.
     */
    public static ContentNode findDiagram(String idOrName, ProjectContext project) {
        ContentNode[] diagrams = project.getDiagrams();
        // Every diagram's id is compared before any name, so an id match wins over a diagram whose
        // name is the same text. idOrName must not be null.
        for (int i = 0; i < diagrams.length; i++) {
            if (idOrName.equals(diagrams[i].getId())) {
                return diagrams[i];
            }
        }
        for (int i = 0; i < diagrams.length; i++) {
            if (idOrName.equals(diagrams[i].getName())) {
                return diagrams[i];
            }
        }
        return null;
    }

    /**
     * The shape of the id in one of the project's diagrams, or null.
     */
    public static Document2 findFragment(String id, ProjectContext project) {
        return project.getProjectManager().findDocument(id);
    }

    /**
     * The project's element of the id or, failing that, of the name; null when there is none.
     */
    public static ModelElement findElement(String idOrName, ProjectContext project) {
        ModelSession session = project.getSession();
        // The session is searched by id first. Only when that fails are names compared.
        ModelElement element = session.findElement(idOrName);
        if (element != null) {
            return element;
        }
        ModelElement[] all = session.getAllElements();
        List named = new ArrayList();
        for (int i = 0; i < all.length; i++) {
            if (idOrName.equals(all[i].getName())) {
                named.add(all[i]);
            }
        }
        // Of several elements with the same name, the first in getAllElements order is returned.
        return named.isEmpty() ? null : (ModelElement) named.get(0);
    }
}
