/*
 * Finds, for one ArchiMate element, the elements it reaches through a chain of relations with a
 * behaviour step in the middle. A structure element is followed through assignment to behaviour,
 * then along outgoing triggering or flow, then through assignment to other structure elements. A
 * service is followed back through realization, then along triggering or flow, then forward
 * through realization to other services. Each hop fills a PendingRelation list, read from loaded
 * elements or from unloaded element info in the ModelProvider, and the next hop reads that list.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

public class ArchimateRelationFinder implements RelationSource {

	/**
	 * Supplies element info and owning sessions whenever an element or relation is not a loaded
	 * ModelElement.
	 */
	private final ModelProvider modelProvider;
	public final ArchimateTypeRules typeRules = new ArchimateTypeRules();

	public ArchimateRelationFinder(ModelProvider modelProvider) {
		this.modelProvider = modelProvider;
  }

	public RelatedElement[] findRelatedElements(MatrixItem element) {
		// The type checks use the element as passed, before proxy resolution. Service and
		// structure types share no entry, so at most one branch below runs, and any other type
		// returns null rather than an empty array.
		boolean isActorType = typeRules.isStructureType(element.getModelType());
	    boolean isBusinessServiceType = typeRules.isServiceType(element.getModelType());
	    if (!isActorType && !isBusinessServiceType) {
	    	return null;
	    }
		// Resolved so the instanceof checks in the collectors see the real element instead of a
		// proxy.
		element = (MatrixItem)DiagramBuilder.resolveProxy((ModelLink) element);
	    Collection releted = new ArrayList();
	    if (isActorType) {
	    	// structure element
			collectAssignments(element, releted);
	    }
	    if (isBusinessServiceType) {
	    	// service element
	    	collectRealizations(element, releted);
	    }
	    // Entries are not merged, so a target reached by two paths appears twice.
	    return (RelatedElement[])releted.toArray(new RelatedElement[releted.size()]);
	}

	/**
	 * Example: actor A is assigned to process P, P triggers Q, and role R is assigned to Q; this
	 * gives RelatedElement("ArchiMateTriggering", id of R).
	 */
	private void collectAssignments(MatrixItem element, Collection releted) {
		Collection processes = new ArrayList();//Collection<PendingRelation>

		Collection relationTypeFilter = new HashSet();
		relationTypeFilter.add("ArchiMateAssignment");
		// A loaded element that is not an ArchimateElement adds nothing. Anything else is looked
		// up as element info, and its relation lists are read from properties.
		if(element instanceof ModelElement){
			if(element instanceof ArchimateElement){
				//retrieve lazy
				ArchimateElement vbe = (ArchimateElement)element;
				// With isFrom true the element is the relation's source, so the target end is
				// kept; false keeps the source end. Both directions are read because an assignment
				// may point either way.
				collectSimpleRelations(relationTypeFilter, null, vbe.r_getLazyFromSimpleRelationships(), processes, true);
				collectSimpleRelations(relationTypeFilter, null, vbe.r_getLazyToSimpleRelationships(), processes, false);
			}
		}
		else{
			ElementInfo ei = modelProvider.getElementInfo(element);
			if(ei != null){
				ModelSession owner = modelProvider.getSession(ei);
				collectRelationsFromList(relationTypeFilter, null, owner, ei.getProperty("FromSimpleRelationships"), processes, true);
				collectRelationsFromList(relationTypeFilter, null, owner, ei.getProperty("ToSimpleRelationships"), processes, false);				
			}
		}

		// collect behaviour elements reached by triggering or flow
		Collection interactions = new ArrayList();//Collection<PendingRelation>

		Collection relationTypeFilter1 = new HashSet();
		relationTypeFilter1.add("ArchiMateTriggering");
		relationTypeFilter1.add("ArchiMateFlow");
		// Only outgoing triggering and flow are followed. Entries that are not behaviour types,
		// such as structure elements at the far end of an assignment, are dropped here. The label
		// stays null at this hop.
		for (Iterator i = processes.iterator(); i.hasNext();) {
			PendingRelation p = (PendingRelation) i.next();
			if (p.element != null) {
				if (typeRules.isBehaviorType(p.element.getModelType())) {
					if (p.element instanceof ArchimateElement) {
						collectSimpleRelations(relationTypeFilter1, null, ((ArchimateElement)p.element).r_getLazyFromSimpleRelationships(), interactions, true);
					}
				}
			}
			else{
				ElementInfo ei1 = modelProvider.findElementInfo(p.elementRef, p.owner);
				if(ei1 != null){
					if(typeRules.isBehaviorType(ei1.getModelType())){
						collectRelationsFromList(relationTypeFilter1, null, modelProvider.getSession(ei1), ei1.getProperty("FromSimpleRelationships"), interactions, true);
					}
				}
			}
		}
		// collect assigned structure elements
		Collection relationTypeFilter2 = new HashSet();
		relationTypeFilter2.add("ArchiMateAssignment");
		Collection actors = new ArrayList();//Collection<PendingRelation>
		for (Iterator i = interactions.iterator(); i.hasNext();) {
			PendingRelation x = (PendingRelation) i.next();
			// A PendingRelation's modelType is the type of the relation that reached it, here
			// triggering or flow. It becomes the label carried to the actors and then the
			// RelatedElement name.
			String relation = x.modelType;
			if (x.element != null) {
				if (typeRules.isBehaviorType(x.element.getModelType())) {
					if (x.element instanceof ArchimateElement) {
						collectSimpleRelations(relationTypeFilter2, relation, ((ArchimateElement)x.element).r_getLazyFromSimpleRelationships(), actors, true);
						collectSimpleRelations(relationTypeFilter2, relation, ((ArchimateElement)x.element).r_getLazyToSimpleRelationships(), actors, false);
					}
				}
			}
			else{
				ElementInfo ei2 = modelProvider.findElementInfo(x.elementRef, x.owner);
				if(ei2 != null){
					if(typeRules.isBehaviorType(ei2.getModelType())){
						ModelSession o2 = modelProvider.getSession(ei2);
						collectRelationsFromList(relationTypeFilter2, relation, o2, ei2.getProperty("FromSimpleRelationships"), actors, true);
						collectRelationsFromList(relationTypeFilter2, relation, o2, ei2.getProperty("ToSimpleRelationships"), actors, false);
					}
				}
			}
		}
		// result
		for (Iterator i = actors.iterator(); i.hasNext();) {
			PendingRelation x = (PendingRelation) i.next();
			// A ref-backed entry whose info cannot be found keeps a null modelType, fails the
			// structure check and is skipped.
			String id = null;
			String modelType = null;
			if (x.element != null) {
				id = x.element.getId();
				modelType = x.element.getModelType();
			}
			else {
				id = x.elementRef.getId();
				ElementInfo ei3 = modelProvider.findElementInfo(x.elementRef, x.owner);
				if (ei3 != null) {
					modelType = ei3.getModelType();
				}
			}
			if (typeRules.isStructureType(modelType) ) {
				String relationName = x.label;
				releted.add(new RelatedElement(relationName, id));
			}
		}
	}

	/**
	 * Example: process P realizes service S, P flows to Q, and Q realizes S2; starting from S this
	 * gives RelatedElement("ArchiMateFlow", id of S2).
	 */
	private void collectRealizations(MatrixItem element, Collection releted) {
		Collection interactions = new ArrayList();//Collection<PendingRelation>
		Collection relationTypeFilter1 = new HashSet();
		relationTypeFilter1.add("ArchiMateRealization");
		if(element instanceof ModelElement){
			if(element instanceof ArchimateElement){
				// retrieve lazy
				ArchimateElement vbe = (ArchimateElement)element;
				collectSimpleRelations(relationTypeFilter1, null, vbe.r_getLazyToSimpleRelationships(), interactions, false/*element is "to" in relationship*/);
			}
		}
		else{
			ElementInfo ei = modelProvider.getElementInfo(element);
			if(ei != null){
				ModelSession owner = modelProvider.getSession(ei);
				collectRelationsFromList(relationTypeFilter1, null, owner, ei.getProperty("ToSimpleRelationships"), interactions, false);
			}
		}

		Collection processes = new ArrayList();//Collection<PendingRelation>
		Collection relationTypeFilter = new HashSet();
		relationTypeFilter.add("ArchiMateTriggering");
		relationTypeFilter.add("ArchiMateFlow");
		for (Iterator i = interactions.iterator(); i.hasNext();) {
			PendingRelation p = (PendingRelation) i.next();
			if (p.element != null) {
				if (typeRules.isBehaviorType(p.element.getModelType())) {
					if (p.element instanceof ArchimateElement) {
						collectSimpleRelations(relationTypeFilter, null, ((ArchimateElement)p.element).r_getLazyFromSimpleRelationships(), processes, true/*element is "from" in relationship*/);
					}					
				}
			}
			else{
				ElementInfo ei1 = modelProvider.findElementInfo(p.elementRef, p.owner);
				if(ei1 != null){
					if(typeRules.isBehaviorType(ei1.getModelType())){
						collectRelationsFromList(relationTypeFilter, null, modelProvider.getSession(ei1), ei1.getProperty("FromSimpleRelationships"), processes, true);						
					}
				}
			}
		}
		
		// services
		Collection services = new ArrayList();//Collection<PendingRelation>
		Collection relationTypeFilter2 = new HashSet();
		relationTypeFilter2.add("ArchiMateRealization");
		for (Iterator i = processes.iterator(); i.hasNext();) {
			PendingRelation x = (PendingRelation) i.next();
			// The triggering or flow type reaching this behaviour becomes the label of every
			// service it realizes.
			String relation = x.modelType;
			if (x.element != null) {
				if (typeRules.isBehaviorType(x.element.getModelType())) {
					if (x.element instanceof ArchimateElement) {
						collectSimpleRelations(relationTypeFilter2, relation, ((ArchimateElement)x.element).r_getLazyFromSimpleRelationships(), services, true);						
					}
				}
			}
			else {
				ElementInfo ei2 = modelProvider.findElementInfo(x.elementRef, x.owner);
				if(ei2 != null){
					if(typeRules.isBehaviorType(ei2.getModelType())){
						collectRelationsFromList(relationTypeFilter2, relation, modelProvider.getSession(ei2), ei2.getProperty("FromSimpleRelationships"), services, true);						
					}
				}
			}
		}
		// result
		for (Iterator i = services.iterator(); i.hasNext();) {
			PendingRelation x = (PendingRelation) i.next();
			String id = null;
			String modelType = null;
			if (x.element != null) {
				id = x.element.getId();
				modelType = x.element.getModelType();
			} else {
				id = x.elementRef.getId();
				ElementInfo ei3 = modelProvider.findElementInfo(x.elementRef, x.owner);
				if (ei3 != null) {
					modelType = ei3.getModelType();
				}
			}
			if (typeRules.isServiceType(modelType)) {
				String relationName = x.label;
				releted.add(new RelatedElement(relationName, id));
			}
		}
	}

	/**
	 * A null array adds nothing and null slots are skipped. Each link is resolved, read directly
	 * when it is a loaded Relation, and otherwise looked up by its address in its owner session.
	 */
	private void collectSimpleRelations(Collection relationTypeFilter, String label, ModelLink[] lazyRelations, Collection result, boolean isFrom) {
		if (lazyRelations == null) return;
		for (int i = 0; i < lazyRelations.length; i++) {
			ModelLink link = lazyRelations[i];
			if (link == null) continue;
			link = (ModelLink)DiagramBuilder.resolveProxy(link);
			if (link instanceof Relation) {
				collectRelation(relationTypeFilter, label, (Relation) link, result, isFrom);
			} else {
				collectRelationByRef(relationTypeFilter, label, ModelProvider.getOwnerSession(link), new ElementRef(link.getAddress()), result, isFrom);
			}
		}
	}

	private void collectRelation(Collection relationTypeFilter, String label, Relation r, Collection result, boolean isFrom) {
		String type = r.getModelType();
		if (relationTypeFilter.contains(type)) {
			// Keeps the end opposite the starting element: the target when isFrom, the source
			// otherwise. A missing end adds nothing.
			MatrixItem m = (MatrixItem)(isFrom ? r.getToModelProxy() : r.getFromModelProxy());
			if (m != null) {
				m = (MatrixItem) DiagramBuilder.resolveProxy(m);
				// A loaded end is stored as the element itself. Otherwise its address and owner
				// session are stored so later hops can look it up.
				if (m instanceof ModelElement) {
					result.add(new PendingRelation((ModelElement) m, type, label));
				} else {
					result.add(new PendingRelation(new ElementRef(m.getAddress()), ModelProvider.getOwnerSession(m), type, label));
				}
			}
		}
	}
	
	/**
	 * A null or unset property adds nothing. Otherwise each referenced relation goes through
	 * collectRelationByRef with the same session.
	 */
	private void collectRelationsFromList(Collection relationTypeFilter, String label, ModelSession session, PropertyValue list, Collection result, boolean isFrom){
		if(list != null && list.isSet()){
			ElementRef[] relLazyRefs = list.getReferences();//relation lazy ref
			if(relLazyRefs != null){
				for(ElementRef refs : relLazyRefs){					
					collectRelationByRef(relationTypeFilter, label, session, refs, result, isFrom);
				}
			}
		}
	}
	
	/**
	 * Unknown relations and types outside the filter add nothing. The opposite end is read from
	 * "toModel" when isFrom and from "fromModel" otherwise.
	 */
	private void collectRelationByRef(Collection relationTypeFilter, String label, ModelSession session, ElementRef ref, Collection result, boolean isFrom){
		ElementInfo relationEI = modelProvider.findElementInfo(ref, session);
		if(relationEI == null) return;
		final String relationType = relationEI.getModelType();
		if(relationTypeFilter.contains(relationType)){
			String e = "fromModel";
			if(isFrom)	e = "toModel";
			PropertyValue fromOrToLazyRef = relationEI.getProperty(e);
			if(fromOrToLazyRef != null && fromOrToLazyRef.isSet()) {							
				// The stored owner is the session of the relation's own info, not the session
				// passed in.
				result.add(new PendingRelation(fromOrToLazyRef.getReference(), session = modelProvider.getSession(relationEI), relationType, label));
			}
		}						
	}
	
}
