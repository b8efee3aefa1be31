/*
 * Builds lazy lookup maps over the elements of the project's model session: elements of the
 * UseCase type grouped by related actor id, and elements by id for use cases, actors, glossary
 * labels and stereotypes. Each map is built by a synchronized builder on its first lookup and then
 * kept, so later changes to the model do not appear in it. Use case elements are grouped by the
 * ids in their primaryActors and supportingActors properties, read through the ProjectAnalyzer;
 * other UseCase-type elements are grouped by the ids at their feature's sources and targets.
 */
package app.ui;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ModelIndex2
{
    private final ProjectContext project;
    private final ProjectAnalyzer analyzer;
    /**
     * Actor id to a map of element id to element; null until buildUseCaseIndex has run.
     */
    private Map useCasesByActor;
    private Map useCaseById;
    private Map actorById;
    private Map glossaryById;
    private Map stereotypeById;
    
    public ModelIndex2(ProjectContext project)
    {
        this.project = project;
        this.analyzer = new ProjectAnalyzer(project);
    }
    
    public ProjectAnalyzer getAnalyzer()
    {
        return analyzer;
    }
    
    public ModelSession getModel()
    {
        return project.getSession();
    }
    
    /** Builds the index of use cases by actor. */
    private synchronized void buildUseCaseIndex()
    {
        // The null check makes the build run once; useCasesByActor is set only at the end, after
        // useCaseById has been filled.
        if (useCasesByActor == null)
        {
            // The local map shadows the field, so the field stays null while the index is being
            // filled.
            Map useCasesByActor = new HashMap();
            useCaseById = new HashMap();
            ProjectContext project = this.project;
            ProjectAnalyzer analyzer = this.analyzer;
            Iterator useCases = project.getSession().getElementsOfType("UseCase");
            while (useCases.hasNext())
            {
                MatrixItem object = (MatrixItem)useCases.next();
                useCaseById.put(object.getId(), object);
                if (object instanceof UseCaseElement)
                {
                    UseCaseElement useCase = (UseCaseElement)object;
                    ElementInfo info = analyzer.infoFor(useCase);
                    // Both actor roles feed one group per actor.
                    String[] names = { "primaryActors", "supportingActors" };
                    for (int i = 0; i < names.length; i++)
                    {
                        ElementProperty property = info.getProperty(names[i]);
                        if ((property != null) && property.isPresent())
                        {
                            ElementValue[] actors = property.getValues();
                            int n = actors == null ? 0 : actors.length;
                            for (int j = 0; j < n; j++)
                            {
                                // The text of each property value is taken as the actor id.
                                String id = actors[j].getText();
                                Map index = (Map)useCasesByActor.get(id);
                                if (index == null)
                                {
                                    index = new HashMap();
                                    useCasesByActor.put(id, index);
                                }
                                // Keying the inner map by use case id means an actor named in both
                                // roles lists the use case once.
                                index.put(useCase.getId(), useCase);
                            }
                        }
                    }
                }
                else 
                {
                    // Index the element under the ids of both sides of its feature
                    FeatureType feature = (FeatureType)object.getMetaModelElement();
                    // Elements without a meta model element stay in useCaseById but in no actor
                    // group.
                    if (feature != null)
                    {
	                    // Sources and targets are treated alike, so the element is found from the
	                    // id at either end.
	                    Iterator[] sides = new Iterator[] { feature.getSources().metaModelElementIterator(), feature.getTargets().metaModelElementIterator() };
	                    for (int i = 0; i < sides.length; i++)
	                    {
	                        Iterator origins = sides[i];
                            while (origins.hasNext())
	                        {
	                            String id = ((ModelLink)origins.next()).getId();
	                            Map index = (Map)useCasesByActor.get(id);
	                            if (index == null)
	                            {
	                                index = new HashMap();
	                                useCasesByActor.put(id, index);
	                            }
	                            index.put(object.getId(), object);
	                        }
	                    }
                    }
                }
            }
            this.useCasesByActor = useCasesByActor;
        }
    }
    
    /**
     * The actor, glossary and stereotype indexes follow one pattern: built once from all session
     * elements of one type, keyed by id, with a later element replacing an earlier one that has
     * the same id.
     */
    private synchronized void buildActorIndex()
    {
        if (actorById == null)
        {
            Map actorById = new HashMap();
            Iterator elements = project.getSession().getElementsOfType("Actor");
            while (elements.hasNext())
            {
                MatrixItem element = (MatrixItem)elements.next();
                actorById.put(element.getId(), element);
            }
            this.actorById = actorById;
        }
    }

    private synchronized void buildGlossaryIndex()
    {
        if (glossaryById == null)
        {
            Map glossaryById = new HashMap();
            Iterator elements = project.getSession().getElementsOfType("GlossaryLabel");
            while (elements.hasNext())
            {
                MatrixItem element = (MatrixItem)elements.next();
                glossaryById.put(element.getId(), element);
            }
            this.glossaryById = glossaryById;
        }
    }

    private synchronized void buildStereotypeIndex()
    {
        if (stereotypeById == null)
        {
            Map stereotypeById = new HashMap();
            Iterator elements = project.getSession().getElementsOfType("Stereotype");
            while (elements.hasNext())
            {
                MatrixItem element = (MatrixItem)elements.next();
                stereotypeById.put(element.getId(), element);
            }
            this.stereotypeById = stereotypeById;
        }
    }

    /**
     * Returns null for an id with no related elements; otherwise the inner index map itself.
     */
    public synchronized Map getUseCasesByActor(String actorId)
    {
       buildUseCaseIndex();
       return (Map)useCasesByActor.get(actorId);
    }
    
    public MatrixItem getUseCaseById(String useCaseId)
    {
        // Use case lookups share one build with the actor grouping, so the first call of either
        // builds both maps.
        buildUseCaseIndex();
        return (MatrixItem)useCaseById.get(useCaseId);
    }
    
    public MatrixItem getActorById(String actorId)
    {
        buildActorIndex();
        return (MatrixItem)actorById.get(actorId);
    }
    
    public MatrixItem getGlossaryLabelById(String id)
    {
        buildGlossaryIndex();
        return (MatrixItem)glossaryById.get(id);
    }
    
    public MatrixItem getStereotypeById(String id)
    {
        buildStereotypeIndex();
        return (MatrixItem)stereotypeById.get(id);
    }
}
