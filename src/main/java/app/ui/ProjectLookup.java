/*
 * Resolves which project owns a model element or diagram, and searches across a project plus, when
 * the global include-related setting is on, the projects its relation set points to.
 * getRelatedElements builds that project list with the starting project first. Each find method
 * walks the list in order and returns the first match, so the project's own results win over
 * related ones. Other helpers build per-project arrays of managers or sessions, naming suffixes,
 * owner labels, and the report diagrams paired with their owning projects.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class ProjectLookup {

    /**
     * Falls back to the report context's project when the element, its repository or the
     * repository's project is null.
     */
    public static ProjectContext resolveModelOwner(ModelElement modelElement, ReportContext context) {
        if (modelElement != null) {
            ModelSession session = modelElement.getModelRepository();
            if (session != null) {
                ProjectContext ownerProject = session.getProject();
                if (ownerProject != null) {
                    return ownerProject;
                }
            }
        }

        return context.getProjectContext();
    }

    /**
     * Uses the same fallback rule as resolveModelOwner, but follows the diagram's manager instead
     * of a repository.
     */
    public static ProjectContext resolveDiagramOwner(ContentNode document, ReportContext context) {
        if (document != null) {
            ProjectManager2 manager = document.getManager();
            if (manager != null) {
                ProjectContext ownerProject = manager.getProject();
                if (ownerProject != null) {
                    return ownerProject;
                }
            }

        }

        return context.getProjectContext();
    }

    /**
     * The result always holds the given project at index 0.
     */
    public static ProjectContext[] getRelatedElements(ProjectContext project) {
        ProjectContext[] projects;
        if (Settings.getInstance().isIncludeRelated()) {
            projects = collectRelated(project);
        } else {
            projects = new ProjectContext[1];
            projects[0] = project;
        }
        return projects;
    }

    /**
     * Related projects are added in relation order. Relations that do not resolve are skipped, and
     * duplicates are not removed.
     */
    private static ProjectContext[] collectRelated(ProjectContext project) {
        Collection projects = new ArrayList();
        projects.add(project);
        RelationSet relationSet = project.getRelationSet(false);
        if (relationSet != null) {
            Relation[] relations = relationSet.getRelations();
            int relationsLength = (relations == null) ? 0 : relations.length;
            for (int i = 0; i < relationsLength; i++) {
                Relation relation = relations[i];
                ProjectContext relatedProject = relation.resolveFrom(project);
                if (relatedProject != null) {
                    projects.add(relatedProject);
                }
            }
        }
        ProjectContext[] result = new ProjectContext[projects.size()];
        projects.toArray(result);
        return result;
    }

    /**
     * includeRelated chooses between one manager per entry of projects, in the same order, and a
     * single manager for project; the other argument is ignored.
     */
    public static ProjectManager2[] getDiagrams(ProjectContext[] projects, ProjectContext project, boolean includeRelated) {
        if (includeRelated) {
            ProjectManager2[] diagrams = new ProjectManager2[projects.length];
            for (int i = 0; i < projects.length; i++) {
                diagrams[i] = projects[i].getProjectManager();
            }
            return diagrams;
        } else {
            ProjectManager2[] diagrams = new ProjectManager2[1];
            diagrams[0] = project.getProjectManager();
            return diagrams;
        }
    }

    /**
     * Same choice as getDiagrams, but yields sessions instead of managers.
     */
    public static ModelSession[] getModelRepositories(ProjectContext[] projects, ProjectContext project, boolean includeRelated) {
        if (includeRelated) {
            ModelSession[] repositories = new ModelSession[projects.length];
            for (int i = 0; i < projects.length; i++) {
                repositories[i] = projects[i].getSession();
            }
            return repositories;
        } else {
            ModelSession[] repositories = new ModelSession[1];
            repositories[0] = project.getSession();
            return repositories;
        }
    }

    /**
     * Null entries from the session lookup are dropped, so the result can be shorter than ids and
     * its positions need not line up with them.
     */
    public static ModelElement[] findNonNullElements(ModelSession session, String[] ids) {
        Collection found = new ArrayList();
        Iterator elements = session.findElements(ids);
        while (elements.hasNext()) {
            ModelElement element = (ModelElement) elements.next();
            if (element == null) {
                continue;
            }
            found.add(element);
        }
        ModelElement[] result = new ModelElement[found.size()];
        result = (ModelElement[]) found.toArray(result);
        return result;
    }

    /**
     * Returns an empty suffix for a single model. Otherwise it returns an underscore plus the
     * owner's name, with a second underscore when the name starts with a dot: Core gives _Core and
     * .core gives __.core.
     */
    public static String getUnderscoredName(boolean singleModel, ProjectContext owner) {
        String underscoredName;
        if (singleModel) {
            underscoredName = "";
        } else {
            String ownerName = owner.getName();
            underscoredName = "_" + (ownerName.startsWith(".") ? "_" : "") + ownerName;
        }
        return underscoredName;
    }

    /**
     * A header label gets the TableHeaderText class; otherwise no class is passed.
     */
    public static void appendHeaderText(ProjectContext owner, ProjectContext context, HtmlBlock content, boolean inHeader) {
        String styleClass = null;
        if (inHeader) {
            styleClass = "TableHeaderText";
        }
        appendLabel(owner, context, content, styleClass);
    }

    public static void appendLabel(ProjectContext owner, ProjectContext context, HtmlBlock content, String styleClass) {
        // The label is added only when owner and context are different objects, compared by
        // reference. With a style class the text gets a leading space, as in " (Lib)".
        if (owner != context) {
            String labelText = "(" + owner.getDisplayName() + ")";
            if (styleClass != null) {
                content.add(new HtmlAnchor(TextFactory.createText(" " + labelText), styleClass));
            } else {
                content.add(new HtmlAnchor(TextFactory.createText(labelText)));
            }
        }
    }

    public static ContentNode findDiagram(String nickname, ReportContext context) {
        return findDiagramIn(nickname, context.getProjectContext());
    }

    /**
     * Returns null when no project in the list has a diagram with that nickname.
     */
    public static ContentNode findDiagramIn(String nickname, ProjectContext context) {
        ProjectContext[] related = getRelatedElements(context);
        int relatedCount = (related == null) ? 0 : related.length;
        for (int i = 0; i < relatedCount; i++) {
            ProjectContext relatedProject = related[i];
            ContentNode document = relatedProject.getProjectManager().findDiagram(nickname);
            if (document != null) {
                return document;
            }
        }
        return null;
    }

    public static Document2 findDiagramComponent(String reposId, ReportContext context) {
        return findDiagramComponentIn(reposId, context.getProjectContext());
    }

    /**
     * Looks up the repository id in each project's manager; the first hit wins.
     */
    public static Document2 findDiagramComponentIn(String reposId, ProjectContext context) {
        ProjectContext[] related = getRelatedElements(context);
        int relatedCount = (related == null) ? 0 : related.length;
        for (int i = 0; i < relatedCount; i++) {
            ProjectContext relatedProject = related[i];
            Document2 document = relatedProject.getProjectManager().findDocument(reposId);
            if (document != null) {
                return document;
            }
        }
        return null;
    }

    public static ModelElement findModelElement(String reposId, ReportContext context) {
        return findModelElementIn(reposId, context.getProjectContext());
    }

    /**
     * Runs the same search over each project's session and returns null when none has the id.
     */
    public static ModelElement findModelElementIn(String reposId, ProjectContext context) {
        ProjectContext[] related = getRelatedElements(context);
        int relatedCount = (related == null) ? 0 : related.length;
        for (int i = 0; i < relatedCount; i++) {
            ProjectContext relatedProject = related[i];
            ModelElement element = relatedProject.getSession().findElement(reposId);
            if (element != null) {
                return element;
            }
        }
        return null;
    }

    /**
     * Pairs every diagram in a group whose name is a report type, except ReportDiagram, with the
     * project it was found in. Related projects are included only when the setting is on, since
     * the list comes from getRelatedElements.
     */
    public static DiagramOwner[] collectReportItems(ProjectContext owner) {
        Collection items = new ArrayList();
        ProjectContext[] related = getRelatedElements(owner);
        for (ProjectContext relatedOwner : related) {
            ProjectManager2 projectManager = relatedOwner.getProjectManager();
            for (Iterator iterator = projectManager.getDiagramGroups(); iterator.hasNext(); ) {
                DiagramGroup group = (DiagramGroup) iterator.next();
                if (ContentNode.isReportType(group.getName()) && !"ReportDiagram".equals(group.getName())) {
                    ContentNode[] diagrams = group.getDiagrams();
                    if (diagrams != null) {
                        for (ContentNode childNode : diagrams) {
                            items.add(new DiagramOwner(childNode, relatedOwner));
                        }
                    }
                }
            }
        }
        DiagramOwner[] result = new DiagramOwner[items.size()];
        items.toArray(result);
        return result;
    }
}
