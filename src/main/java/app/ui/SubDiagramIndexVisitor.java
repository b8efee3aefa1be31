/*
 * Visits the diagrams related to a matrix item and hands the model ids those diagrams show to the
 * reference index. A referenced element is matched against diagrams whose subject has its id;
 * these are found through an index built lazily over the project's collected sessions. Any other
 * item uses the sub-diagrams of its meta-model element. Element-based diagrams are read through
 * the repository, and other diagrams through their shapes.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SubDiagramIndexVisitor extends ModelVisitor {

	private ProjectContext project;
	
	// subject id -> diagrams of that subject, built on first lookup
	private Map index;
	
	public SubDiagramIndexVisitor(DiagramStore resolver, ProjectContext project) {
		super(resolver);
		this.project = project;
	}
	
	@Override
	public void visit(MatrixItem item, ReferenceIndex refIndex) {
		 if(item instanceof ReferencedModelElement) {
			 visitDiagramElement((ReferencedModelElement) item, refIndex);
		 } else {
			 visitSubDiagrams(item.getMetaModelElement(), refIndex);
		 }
	}
	
	
	/**
	 * Groups each subject-bearing diagram of the collected sessions by subject id, first into
	 * lists and then into arrays; two diagrams with subject X give the entry X mapped to an array
	 * of length 2.
	 */
	private void buildIndex() {
		// The field is assigned before it is filled; only lookupByDiagramId calls this, while
		// holding its lock.
		Map index = this.index = new HashMap();
		Map map = new HashMap();
		ModelSession[] list = ModelUtils.collectSessions(project.getSessions(), true, true);
	    for(ModelSession session : list) {
	    	ContentNode[] diagrams = session.getDiagramContainer().getDiagrams();
	    	int count = (diagrams == null) ? 0 : diagrams.length;
	    	for(int i = 0; i < count; i++) {
	    		ContentNode d = diagrams[i];
	    		if(d.getSubject() == null)
	    			continue;	    		
	    		String id = d.getSubject().getId();	    		
	    		Collection list2 = (Collection) map.get(id);
	    		if(list2 == null) {
	    			list2 = new ArrayList();
	    			map.put(id, list2);
	    		}
	    		list2.add(d);
	    	}	    	
	    }	    
	    
	    for(Iterator i = map.keySet().iterator(); i.hasNext();) {
	    	String id = (String) i.next();
	    	Collection list2 = (Collection) map.get(id);
	    	ContentNode[] list3 = (ContentNode[]) list2.toArray(new ContentNode[list2.size()]);
	    	index.put(id, list3);
	    }	    		
	}
	
	/**
	 * The index is built on the first call and never rebuilt, so diagrams created afterwards are
	 * not found. An id with no diagrams yields null, which callers treat as empty.
	 */
	private synchronized ContentNode[] lookupByDiagramId(String id) {
		if(index == null)
			buildIndex();
		return (ContentNode[]) (index.get(id));
	}
	
	private void visitDiagramElement(ReferencedModelElement element,
			ReferenceIndex refIndex) {
		ContentNode[] list = lookupByDiagramId(element.getId());
		int count = (list == null) ? 0 : list.length;
		for(int i = 0; i < count; i++) {
			visitDiagram(list[i], refIndex);
		}
	}
	
	private void visitSubDiagrams(ModelObject element, ReferenceIndex refIndex) {
		ContentNode[] list = element.toSubDiagramArray();
    	int count = (list == null) ? 0 : list.length;
    	for(int i = 0; i < count; i++) {
    		visitDiagram(list[i], refIndex);
    	}
	}
    
    private void visitDiagram(ContentNode diagram,
			ReferenceIndex refIndex) {
		// The root element is looked up by diagram id, and each of its children is resolved;
		// children without a set metaModelElement are skipped.
		if(diagram.isElementBased()) {	    		
    		ModelSession session = ElementResolver.sessionOf(diagram);
    		ElementInfo root = getRepository().lookup(new ElementId(diagram.getId()),
    				session);
    		if(root == null)
    			return;		    		
    		Object[] list2 = root.getChildren();
    		int count2 = (list2 == null) ? 0 : list2.length;
    		for(int i2 = 0; i2 < count2; i2++) {
    			// The cast requires every child of the root to be an ElementId.
    			ElementId elementId = (ElementId) list2[i2];
    			
    			ElementInfo element = getRepository().find(elementId, session);
    			if(element == null)
    				continue;

    			ModelProperty prop = element.getProperty("metaModelElement");
    			if(prop == null || !prop.isSet())
    				continue;
    			
    			// Each meta-model id is passed to findTargets, as the shape branch does with
    			// element ids.
    			refIndex.findTargets(prop.getValue().getText());
    		}	    		
    	} else {
    		// Shapes without a model element are skipped.
    		Document2[] list2 = diagram.getShapes();
    		int count2 = (list2 == null) ? 0 : list2.length;
    		for(int i2 = 0; i2 < count2; i2++) {
    			Document2 shape = list2[i2];
    			ModelObject element = shape.getElement();
    			if(element == null)
    				continue;
    			
    			refIndex.findTargets(element.getId());
    		}
    	}
		
	}
}
