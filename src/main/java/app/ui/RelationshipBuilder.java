/*
 * Walks a model element's relationships and reports the element at the far end of each one to a
 * change listener, then labels diagram edges found in a reference index. visit picks a listener,
 * then takes one of two paths: loaded meta-model objects are read through their lazy relationship
 * arrays, while referenced elements are read as ElementInfo property records resolved through the
 * repository and a session. Both paths keep only relations whose model type matches modelType,
 * unless it is null or empty, and fall back to diagram views and connectors when a relation's end
 * is not available directly. Two optional filters, built once in the constructor from two element
 * lists, add more relation names per edge. The label helpers give each labelable edge at most one
 * label.
 */
package app.ui;

public class RelationshipBuilder extends ModelVisitor {

   /**
    * Relation model type to keep; null or empty keeps every type. It is checked against each
    * relation, simple relation, association and filter result.
    */
   private final String modelType;
   /**
    * Taken from the sources argument; when true every visited element gets a
    * ShapeRelationNotifier, so child elements are walked too.
    */
   private final boolean includeComponents;
   /**
    * Taken from the mapping argument and only passed on to ShapeRelationNotifier.
    */
   private final boolean showNested;
   /**
    * Null unless include is set and both element lists have model types that RelationTypes
    * accepts; when null, visit skips the reachable-relation step.
    */
   private final DiagramBuilder shapeFilter;
   /**
    * Null unless include is set and both element lists have model types that ArchimateTypeRules
    * knows; when null, visit skips the related-element step.
    */
   private final ArchimateRelationFinder connectorFilter;

   /**
    * Maps sources to includeComponents, mapping to showNested, and include to whether either
    * filter may be built. The distinct model types of visible and predicate are gathered into sets
    * at most once and shared by both checks. Example: with modelType empty, visible holding two
    * elements of one type and predicate one element of another, typeA and typeB each hold one
    * name, and each filter is built if its own type rules accept both arrays.
    */
   public RelationshipBuilder(DiagramStore repository, String modelType, boolean sources, boolean mapping, boolean include, ElementRef2[] visible, ElementRef2[] predicate) {
	  super(repository);
	  this.modelType = modelType;
	  this.includeComponents = sources;
	  this.showNested = mapping;
	  // With include false both filters stay null and the type scans never run.
	  if (!include) {
		 shapeFilter = null;
		 connectorFilter = null;
		 return;
	  }

	  // Model types of both element sets, collected lazily and shared by both filters
	  String[] typeA = null;
	  String[] typeB = null;
	  RelationTypes knownRelationTypes = new RelationTypes();
	  boolean anyTypes;
	  // The relation filter is considered only when no type is requested or the requested type is
	  // one RelationTypes knows; both type arrays must then contain a valid type.
	  if ((modelType == null) || (modelType.length() == 0) || knownRelationTypes.isKnownType(modelType)) {
	
			 // Deduplicates the model types of visible into typeA; a null array yields an empty
			 // one.
			 if (typeA == null) {
				java.util.Collection listObjects = new java.util.HashSet();
				ElementRef2[] elements = visible;
				int source = (elements == null) ? 0 : elements.length;
				for (int j = 0; j < source; j++) {
				   ElementRef2 element = elements[j];
				   if (!listObjects.contains(element.element.getModelType())) {
					  listObjects.add(element.element.getModelType());
				   }
				}

				typeA = (String[]) listObjects.toArray(new String[listObjects.size()]);
			 }

			 // typeB collects the distinct model types of predicate, but the loop runs only when
			 // visible is non-null; otherwise typeB is empty.
			 if (typeB == null) {
				java.util.Collection list = new java.util.HashSet();
				if (visible != null) {
				   for (ElementRef2 pair : predicate) {
					  if (!list.contains(pair.element.getModelType())) {
						 list.add(pair.element.getModelType());
					  }
				   }
				}

				typeB = (String[]) list.toArray(new String[list.size()]);
			 }

			 boolean result = knownRelationTypes.hasValidType(typeA) && knownRelationTypes.hasValidType(typeB);
			 anyTypes = result;
	  } else {
		 anyTypes = false;
	  }

	  // Registers every element of both lists with the DiagramBuilder, resolving each element's
	  // target proxy when one is present, before any visit queries it.
	  if (anyTypes) {
		 this.shapeFilter = new DiagramBuilder(repository);
		 ElementRef2[] remainingCandidates = visible;
		 for (ElementRef2 elementRef2 : remainingCandidates) {
			this.shapeFilter.addElement(elementRef2.element);
			if (elementRef2.target != null) {
			   this.shapeFilter.resolveProxy(elementRef2.target);
			}
		 }

		 for (ElementRef2 ref : predicate) {

			this.shapeFilter.addElement(ref.element);
			if (ref.target != null) {
			   this.shapeFilter.resolveProxy(ref.target);
			}
		 }
	  } else {
		 this.shapeFilter = null;
	  }

	  ArchimateTypeRules archimateTypeRules = new ArchimateTypeRules();
	  boolean anyTypes2;
	  // The second check uses ArchimateTypeRules and reuses typeA and typeB when the first check
	  // already filled them, so each list is scanned at most once.
	  if ((modelType == null) || (modelType.length() == 0) || archimateTypeRules.isDynamicRelation(modelType)) {
	
			 if (typeA == null) {
					java.util.Collection listObjects = new java.util.HashSet();
					ElementRef2[] elements = visible;
					int source = (elements == null) ? 0 : elements.length;
					for (int j = 0; j < source; j++) {
					   ElementRef2 element = elements[j];
					   if (!listObjects.contains(element.element.getModelType())) {
						  listObjects.add(element.element.getModelType());
					   }
					}

				 typeA = (String[]) listObjects.toArray(new String[listObjects.size()]);
			 }

			 if (typeB == null) {
					java.util.Collection list = new java.util.HashSet();
					if (visible != null) {
					   for (ElementRef2 pair : predicate) {
						  if (!list.contains(pair.element.getModelType())) {
							 list.add(pair.element.getModelType());
						  }
					   }
					}

				   typeB = (String[]) list.toArray(new String[list.size()]);
			 }

			 boolean result = archimateTypeRules.containsKnownType(typeA) && archimateTypeRules.containsKnownType(typeB);
			 anyTypes2 = result;
	  } else {
		 anyTypes2 = false;
	  }

	  // Unlike the shape filter, the relation finder is built from the repository alone; the
	  // element lists only decide whether it exists.
	  if (anyTypes2) {
		 this.connectorFilter = new ArchimateRelationFinder(repository);
	  } else {
		 this.connectorFilter = null;
	  }
   }

   /**
    * Reports the element's relations, then labels index edges from both filters. Components, or
    * every element when includeComponents is set, get a ShapeRelationNotifier, which also makes
    * the walk descend into children; others get a DirectChangeListener.
    */
   @Override
   public void visit(MatrixItem element, ReferenceIndex index) {
	  boolean isComponent = this.includeComponents || "Component".equals(element.getModelType());
	  ChangeListener notifier;
	  if (isComponent) {
		 notifier = new ShapeRelationNotifier(this, index, this.getRepository(), this.showNested);
	  } else {
		 notifier = new DirectChangeListener(this);
	  }

	  // Referenced elements are read through the repository's ElementInfo records; any other
	  // element is read through its loaded meta-model object.
	  if (element instanceof ReferencedModelElement) {
		 processReferenced((ReferencedModelElement) element, notifier, index);
	  } else {
		 processElementRelations(element.getMetaModelElement(), notifier, index);
	  }

	  // Each reachable page id is looked up as a vertex in the index; its page label is the
	  // relation name, filtered by modelType, and every matching edge gets that name. Edges that
	  // already carry a label keep it.
	  if (this.shapeFilter != null) {
		 PageMap relationsMap = shapeFilter.findReachable(element.getId());
		 if (relationsMap != null) {
			for (String vertexId : relationsMap.getPageIds()) {
			   String relationName = relationsMap.getPage(vertexId).label;
			   if ((this.modelType == null) || (modelType.length() == 0) || modelType.equals(relationName)) {
				  DiagramEdge[] matchingEdges = index.findTargets(vertexId);
				  if (matchingEdges != null) {
					 DiagramEdge[] edges = matchingEdges;
					 int count = (edges == null) ? 0 : edges.length;
					 for (int i = 0; i < count; i++) {
						DiagramEdge diagramEdge = edges[i];
						// The direction flag here is the negation of index.isStrict(), while the
						// connector step below passes isStrict() itself; attachNamedLabel stores
						// the source id when the flag is true and the target id otherwise.
						attachNamedLabel(diagramEdge, relationName, !index.isStrict());
					 }
				  }
			   }
			}
		 }
	  }

	  // Each related element names its own relation and target id; targets are matched to index
	  // edges the same way as the reachable pages above.
	  if (this.connectorFilter != null) {
		 RelatedElement[] pageEntries = connectorFilter.findRelatedElements(element);
		 if (pageEntries != null) {
			RelatedElement[] relatedElements = pageEntries;
			int length = (relatedElements == null) ? 0 : relatedElements.length;
			for (int i = 0; i < length; i++) {
			   RelatedElement ref = relatedElements[i];
			   String relationName = ref.relationName;
			   if ((this.modelType == null) || (modelType.length() == 0) || modelType.equals(relationName)) {
				  DiagramEdge[] matchingEdges = index.findTargets(ref.targetId);
				  if (matchingEdges != null) {
					 DiagramEdge[] edges = matchingEdges;
					 int source2 = (edges == null) ? 0 : edges.length;
					 for (int lengthb = 0; lengthb < source2; lengthb++) {
						DiagramEdge matchingEdge = edges[lengthb];
						attachNamedLabel(matchingEdge, relationName, index.isStrict());
					 }
				  }
			   }
			}
		 }
	  }
   }

	/**
	 * The store, through which the notifiers resolve views.
	 */
	ElementResolver getResolver() {
	   return this.getRepository();
	}

	/**
	 * Looks up the element's ElementInfo record and walks it; a null record makes
	 * processRelationships do nothing.
	 */
	private void processReferenced(ReferencedModelElement element, ChangeListener notifier, ReferenceIndex index) {
	   processRelationships(this.getRepository().getElementInfo(element), notifier, index);
	}

	/**
	 * Reads four reference properties of the record within its session: outgoing then incoming
	 * simple relationships, then outgoing then incoming relationship ends. Child records are
	 * visited only for a ShapeRelationNotifier, and each child repeats the same steps, so nested
	 * children are walked recursively.
	 */
	private void processRelationships(ElementInfo root, ChangeListener notifier, ReferenceIndex index) {
	   if (root != null) {
		 Repository repository = this.getRepository();
		 ModelSession session = repository.getSession(root);
		 processSimpleRelationships(session, root.getProperty("FromSimpleRelationships"), notifier, index, true);
		 processSimpleRelationships(session, root.getProperty("ToSimpleRelationships"), notifier, index, false);
		 processEndRelationships(session, root.getProperty("FromEndRelationships"), notifier, index, true);
		 processEndRelationships(session, root.getProperty("ToEndRelationships"), notifier, index, false);
		 if (notifier instanceof ShapeRelationNotifier) {
			processObjects(session, root.getChildren(), notifier, index);
		 }
	  }
	}

	/**
	 * Each non-null reference address is an end of a named association, which processNamedEnd
	 * resolves to its owner. Missing or unset collections are skipped, and the method always
	 * returns null.
	 */
	private DiagramLabel processEndRelationships(ModelSession session, ModelProperty collection, ChangeListener notifier, ReferenceIndex index, boolean isFrom) {
	   if ((collection != null) && collection.isSet()) {
		 ModelReference[] pointers = collection.getReferences();
		 if (pointers != null) {
			ModelReference[] relationEnd = pointers;
			int l = (relationEnd == null) ? 0 : relationEnd.length;
			for (int aPointer = 0; aPointer < l; aPointer++) {
			   ModelReference pointer = relationEnd[aPointer];
			   if (pointer != null) {
				  processNamedEnd(session, pointer.getAddress(), notifier, index, isFrom);
			   }
			}
		 }
	  }

	  return null;
	}

   /**
    * Package-level entry that walks a loaded element with a DirectChangeListener, so its children
    * are never descended into.
    */
   void processElement(MetaModelElement element, ReferenceIndex index) {
      processElementRelations(element, new DirectChangeListener(this), index);
   }

	/**
	 * For a RelationalElement, handles four lazy arrays in order: from and to simple
	 * relationships, then from and to relationship ends. An entry already loaded as a Relation or
	 * AssociationEndMeta is read directly; any other link is resolved by its address in its own
	 * session. Null entries are skipped, and non-relational elements only reach the child step.
	 */
	private void processElementRelations(MetaModelElement metaModelElement, ChangeListener notifier, ReferenceIndex index) {
	   if (metaModelElement instanceof RelationalElement) {
		 RelationalElement relationSource = (RelationalElement) metaModelElement;
		 ModelLink[] refs = relationSource.r_getLazyFromSimpleRelationships();
		 if (refs != null) {
			ModelLink[] links = refs;
			int l = (links == null) ? 0 : links.length;
			for (int i = 0; i < l; i++) {
			   ModelLink ref = links[i];
			   if (ref != null) {
				  if (ref instanceof Relation) {
					 processLink((Relation) ref, notifier, index, true);
				  } else {
					 processNamedSimple(Repository.sessionOf(ref), ref.getAddress(), notifier, index, true);
				  }
			   }
			}
		 }

		 ModelLink[] modelLinks = relationSource.r_getLazyToSimpleRelationships();
		 if (modelLinks != null) {
			ModelLink[] lazyLinks = modelLinks;
			int n = (lazyLinks == null) ? 0 : lazyLinks.length;
			for (int j = 0; j < n; j++) {
			   ModelLink toLink = lazyLinks[j];
			   if (toLink != null) {
				  if (toLink instanceof Relation) {
					 processLink((Relation) toLink, notifier, index, false);
				  } else {
					 processNamedSimple(Repository.sessionOf(toLink), toLink.getAddress(), notifier, index, false);
				  }
			   }
			}
		 }

		 ModelLink[] fromEnds = relationSource.r_getLazyFromRelationshipEnds();
		 if (fromEnds != null) {
			ModelLink[] links = fromEnds;
			int l = (links == null) ? 0 : links.length;
			for (int i = 0; i < l; i++) {
			   ModelLink ref = links[i];
			   if (ref != null) {
				  if (ref instanceof AssociationEndMeta) {
					 processRelationEnd((AssociationEndMeta) ref, notifier, index, true);
				  } else {
					 processNamedEnd(Repository.sessionOf(ref), ref.getAddress(), notifier, index, true);
				  }
			   }
			}
		 }

		 ModelLink[] toEnds = relationSource.r_getLazyToRelationshipEnds();
		 if (toEnds != null) {
			ModelLink[] links = toEnds;
			int l = (links == null) ? 0 : links.length;
			for (int i = 0; i < l; i++) {
			   ModelLink ref = links[i];
			   if (ref != null) {
				  if (ref instanceof AssociationEndMeta) {
					 processRelationEnd((AssociationEndMeta) ref, notifier, index, false);
				  } else {
					 processNamedEnd(Repository.sessionOf(ref), ref.getAddress(), notifier, index, false);
				  }
			   }
			}
		 }
	  }

	  // Only a ShapeRelationNotifier walk descends into a container's children, loaded or lazy,
	  // through processLinks.
	  if (notifier instanceof ShapeRelationNotifier) {
		 if (metaModelElement instanceof ContainerElement) {
			ModelLink[] children = ((ContainerElement) metaModelElement).toChildArrayWithLazy();
			processLinks(children, notifier, index);
		 }
	  }
   }

	/**
	 * outgoing selects the to-end as the reported element, otherwise the from-end. When that end
	 * is not loaded, each of the relation's views is searched for an end, and a notification is
	 * sent for every view that yields one, so one relation can be reported more than once.
	 */
	private void processLink(Relation relation, ChangeListener notifier, ReferenceIndex index, boolean outgoing) {
	   if ((this.modelType == null) || (this.modelType.length() == 0) || this.modelType.equals(relation.getModelType())) {
		 MetaModelElement terminal = outgoing ? relation.getToModelElement() : relation.getFromModelElement();
		 if (terminal != null) {
			notifier.notifyChange(index, terminal.getId(), relation, outgoing);
		 } else {
			// No loaded end element: find it through the relation's views
			Repository repository = this.getRepository();
			ModelSession session = Repository.sessionOf(relation);
			ModelView[] views = relation.toModelViewArray();
			int length = (views == null) ? 0 : views.length;
			for (int i = 0; i < length; i++) {
			   ModelView location = views[i];
			   // An unresolved view is rebuilt as a reference of container address, colon, view
			   // name, for example container A and view V give A:V, resolved in the relation's
			   // session.
			   if (location.isUnresolved()) {
				 String displayName = location.getContainerAddress();
				 String shapeDisplayName = location.getViewName();
				 ModelReference shapeRef = new ModelReference(displayName + ":" + shapeDisplayName);
				 ElementInfo shapeInfo = repository.resolve(shapeRef, session);
				 if (shapeInfo != null) {
					// The shape end is preferred; the connector end is used only when the shape
					// property is missing or unset.
					ModelProperty connectors = outgoing ? shapeInfo.getProperty("_toShape") : shapeInfo.getProperty("_fromShape");
					if ((connectors == null) || !connectors.isSet()) {
					   connectors = outgoing ? shapeInfo.getProperty("_toConnector") : shapeInfo.getProperty("_fromConnector");
					}

					if (connectors != null) {
					   ModelSession shapeSession = repository.getSession(shapeInfo);
					   ModelReference connectorRef = connectors.getReference();
					   ElementInfo connectorInfo = repository.resolve(connectorRef, shapeSession);
					   if (connectorInfo != null) {
						  // The connector's metaModelElement reference supplies the id reported to
						  // the notifier.
						  ModelProperty metaRef = connectorInfo.getProperty("metaModelElement");
						  if ((metaRef != null) && metaRef.isSet()) {
							 ModelReference reference = metaRef.getReference();
							 notifier.notifyChange(index, reference.getElementId(), relation, outgoing);
						  }
					   }
					}
				 }
			  } else {
				 // A resolved view that is not a Connector is skipped. Otherwise the end shape is
				 // used, or the end connector when there is no shape, and its model element id is
				 // reported if it has one.
				 Document2 tail;
				 Document2 view2 = (Document2) location.getView();
				 if (!(view2 instanceof Connector)) {
					continue;
				 }

				 Connector curve = (Connector) view2;
				 if (outgoing) {
					tail = curve.getToShape();
					if (tail == null) {
					   tail = curve.getToConnector();
					}
				 } else {
					tail = curve.getFromShape();
					if (tail == null) {
					   tail = curve.getFromConnector();
					}
				 }

				 if (tail != null) {
					MetaModelElement terminal2 = tail.getModelElement();
					if (terminal2 != null) {
					   notifier.notifyChange(index, terminal2.getId(), relation, outgoing);
					}
				 }
				}
			}
		 }
	  }
   }

	/**
	 * Resolves a simple relation by address and reports its toModel or fromModel target. When that
	 * target is unset, it follows the same view route as processLink: each _modelViews record with
	 * a container and a view name becomes a shape reference, and the shape's end, or end
	 * connector, leads to the reported element.
	 */
	private void processNamedSimple(ModelSession session, String simpleRelationName, ChangeListener notifier, ReferenceIndex index, boolean outgoing) {
	   Repository repository = this.getRepository();
	   ElementInfo simple = repository.find(new ModelReference(simpleRelationName), session);
	   if ((simple != null) && ((this.modelType == null) || (this.modelType.length() == 0) || this.modelType.equals(simple.getModelType()))) {
		 ModelProperty targetRef = outgoing ? simple.getProperty("toModel") : simple.getProperty("fromModel");
		 if ((targetRef == null) || !targetRef.isSet()) {
			ModelProperty views = simple.getProperty("_modelViews");
			if ((views != null) && views.isSet()) {
			   ModelSession simpleSession = repository.getSession(simple);
			   ElementInfo[] viewInfos = views.getElements();
			   // A null element array is treated as empty.
			   for (ElementInfo view : (viewInfos != null ? viewInfos : new ElementInfo[0])) {
				 ModelProperty pointer = view.getProperty("container");
				 if ((pointer != null) && pointer.isSet()) {
					ModelProperty connectors = view.getProperty("view");
					if ((connectors != null) && connectors.isSet()) {
					   ModelReference pointer3 = pointer.getReference();
					   String viewNameToResolve = connectors.getString();
					   ModelReference shapeRefToResolve = new ModelReference(pointer3.getAddress() + ":" + viewNameToResolve);
					   ElementInfo shapeInfo = repository.resolve(shapeRefToResolve, simpleSession);
					   if (shapeInfo != null) {
						  ModelProperty connectorReference = outgoing ? shapeInfo.getProperty("_toShape") : shapeInfo.getProperty("_fromShape");
						  if ((connectorReference == null) || !connectorReference.isSet()) {
							 connectorReference = outgoing ? shapeInfo.getProperty("_toConnector") : shapeInfo.getProperty("_fromConnector");
						  }

						  if (connectorReference != null) {
							 ModelSession connectorSession = repository.getSession(shapeInfo);
							 ModelReference connectorRef = connectorReference.getReference();
							 ElementInfo connectorInfo = repository.resolve(connectorRef, connectorSession);
							 if (connectorInfo != null) {
								ModelProperty metaRef = connectorInfo.getProperty("metaModelElement");
								if ((metaRef != null) && metaRef.isSet()) {
								   ModelReference reference = metaRef.getReference();
								   notifier.notifyChange(index, reference.getElementId(), simple, outgoing);
								}
							 }
						  }
					   }
					}
				 }
			   }
			}
		 } else {
			// A set target reference is reported directly without touching any view.
			ModelReference reference = targetRef.getReference();
			notifier.notifyChange(index, reference.getElementId(), simple, outgoing);
		 }
	  }
   }

   /**
    * Every non-null address in the collection is handed to processNamedSimple with the same
    * session and direction.
    */
   private void processSimpleRelationships(ModelSession session, ModelProperty collection, ChangeListener notifier, ReferenceIndex index, boolean outgoing) {
      if ((collection != null) && collection.isSet()) {
         ModelReference[] pointers = collection.getReferences();
         if (pointers != null) {
            ModelReference[] simpleRelations = pointers;
            int k = (simpleRelations == null) ? 0 : simpleRelations.length;
            for (int simplePointer = 0; simplePointer < k; simplePointer++) {
               ModelReference pointer = simpleRelations[simplePointer];
               if (pointer != null) {
                  processNamedSimple(session, pointer.getAddress(), notifier, index, outgoing);
               }
            }
         }
      }
   }

	/**
	 * Reports the relation owning the end, using its to-element when outgoing and its from-element
	 * otherwise; an end whose element is not loaded is dropped rather than looked up through
	 * views.
	 */
	private void processRelationEnd(AssociationEndMeta end, ChangeListener notifier, ReferenceIndex index, boolean outgoing) {
	   Relation relation = end.getRelation();
	   if ((this.modelType == null) || (this.modelType.length() == 0) || this.modelType.equals(relation.getModelType())) {
		 MetaModelElement terminal = outgoing ? relation.getToModelElement() : relation.getFromModelElement();
		 if (terminal != null) {
		 notifier.notifyChange(index, terminal.getId(), relation, outgoing);
		  }
	   }
	}

	/**
	 * The given address points at an association end, and AddressUtils turns it into the owning
	 * association's address. After the modelType check, the to or from end record's
	 * EndModelElement reference gives the reported id, and the association record is passed as the
	 * relation.
	 */
	private void processNamedEnd(ModelSession session, String namedpointer, ChangeListener notifier, ReferenceIndex index, boolean outgoing) {
	   String namedAssociationName = AddressUtils.toOwnerAddress(namedpointer);
	   Repository repository = this.getRepository();
	   ElementInfo association = repository.find(new ModelReference(namedAssociationName), session);
	   if ((association != null) && ((this.modelType == null) || (this.modelType.length() == 0) || this.modelType.equals(association.getModelType()))) {
		 ModelProperty endRef = outgoing ? association.getProperty("to").getElement().getProperty("EndModelElement") : association.getProperty("from").getElement().getProperty("EndModelElement");
		 if ((endRef != null) && endRef.isSet()) {
			ModelReference modelRef = endRef.getReference();
			notifier.notifyChange(index, modelRef.getElementId(), association, outgoing);
		 }
	  }
   }

   /**
    * Children may be ElementInfo records or references; references are found in the parent's
    * session, and any other object is ignored.
    */
   private void processObjects(ModelSession session, Object[] objects, ChangeListener notifier, ReferenceIndex index) {
      int length = (objects == null) ? 0 : objects.length;
      for (int n = 0; n < length; n++) {
         Object obj = objects[n];
         if (obj instanceof ElementInfo) {
            processRelationships((ElementInfo) obj, notifier, index);
         } else if (obj instanceof ModelReference) {
            processRelationships(this.getRepository().find((ModelReference) obj, session), notifier, index);
         }
      }
   }

	/**
	 * Loaded children go through processElementRelations, other links through their ElementInfo
	 * record, so a mixed child list can switch between both paths. Null entries fail both
	 * instanceof checks and are skipped.
	 */
	private void processLinks(ModelLink[] links, ChangeListener notifier, ReferenceIndex index) {
	   int l = (links == null) ? 0 : links.length;
	   for (int i = 0; i < l; i++) {
		  ModelLink ref = links[i];
		  if (ref instanceof MetaModelElement) {
		 processElementRelations((MetaModelElement) ref, notifier, index);
		  } else if (ref instanceof ModelLink) {
		 processRelationships(this.getRepository().getElementInfo((ModelLink) ref), notifier, index);
		  }
	   }
	}

	/**
	 * Resolves each stereotype reference in the element's session and collects the names of those
	 * found, in reference order; unresolved references are dropped and no stereotypes give an
	 * empty array.
	 */
	private String[] stereotypeNames(ElementInfo element) {
	   Repository repository = this.getRepository();
	   java.util.Collection list = new java.util.ArrayList();
	   ModelProperty stereotypes = element.getProperty("stereotypes");
	   if ((stereotypes != null) && stereotypes.isSet()) {
		 ModelReference targetPointer;
		 ModelSession session = repository.getSession(element);
		 ModelReference[] pointers = stereotypes.getReferences();
		 int consSource = (pointers == null) ? 0 : pointers.length;
		 for (int consDest = 0; consDest < consSource; consDest++) {
			targetPointer = pointers[consDest];
			ElementInfo stereotype = repository.find(targetPointer, session);
			if (stereotype != null) {
			   list.add(stereotype.getName());
			}
		 }
	  }

	  String[] array = new String[list.size()];
	  list.toArray(array);
	  return array;
	}

	/**
	 * Same result for a loaded element, read from its stereotypes collection; every entry's name
	 * is added.
	 */
	private String[] stereotypeNamesOf(MetaModelElement element) {
	   java.util.Collection list = new java.util.ArrayList();
	   PropertyCollection ref = element.getModelPropertyAsMetaModelElementCollection("stereotypes");
	   if (ref != null) {
		 MetaModelElement[] entries = ref.toMetaModelElementArray();
		 int l = (entries == null) ? 0 : entries.length;
		 for (int i = 0; i < l; i++) {
		   list.add(entries[i].getName());
		 }
	  }

	  String[] array = new String[list.size()];
	  list.toArray(array);
	  return array;
	}

	/**
	 * Picks an icon path and optional text for a relation record. For ArchiMateAccess both ends
	 * must be set and found, otherwise null; undirected and readWrite fall back to
	 * DefaultsProvider defaults when unset, and resolveAccessKind combines them with the end types
	 * into a code. Codes 1 to 4 select the read, write, undirected and read-write icons with text;
	 * any other code gives the plain access icon without text.
	 */
	private NamePair accessIcon(ElementInfo access) {
	   if ("ArchiMateAccess".equals(access.getModelType())) {
		 Repository repository = this.getRepository();
		 ModelProperty fromRef = access.getProperty("fromModel");
		 ModelProperty toRef = access.getProperty("toModel");
		 if ((fromRef == null) || !fromRef.isSet() || (toRef == null) || !toRef.isSet()) {
		 return null;
		  }

		 ModelSession session = repository.getSession(access);
		 ElementInfo source = repository.find(fromRef.getReference(), session);
		 ElementInfo target = repository.find(toRef.getReference(), session);
		 if ((source == null) || (target == null)) {
			return null;
		 }

		 ModelProperty undirectedProperty = access.getProperty("undirected");
		 ModelProperty readWriteProperty = access.getProperty("readWrite");
		 boolean undirected = ((undirectedProperty == null) || !undirectedProperty.isSet()) ? (Boolean) DefaultsProvider.getDefault("ArchiMateAccess", "undirected") : undirectedProperty.getBoolean();
		 boolean readWrite = ((readWriteProperty == null) || !readWriteProperty.isSet()) ? (Boolean) DefaultsProvider.getDefault("ArchiMateAccess", "readWrite") : readWriteProperty.getBoolean();
		 switch (ArchimateAccessRelation.resolveAccessKind(readWrite, undirected, source.getModelType(), target.getModelType())) {
			case 1:
			   return new NamePair("icons/VPUML/diagram/archimatediagram/ReadAccess.png", "Read Access");
			case 2:
			   return new NamePair("icons/VPUML/diagram/archimatediagram/WriteAccess.png", "Write Access");
			case 3:
			   return new NamePair("icons/VPUML/diagram/archimatediagram/Access.png", "Undirected Access");
			case 4:
			   return new NamePair("icons/VPUML/diagram/archimatediagram/BiDirectionalAccess.png", "Read-Write Access");
			default:
			   return new NamePair("icons/VPUML/diagram/archimatediagram/Access.png", null);
		 }
	  }

	  // For BPAssociation an unset direction gives null; 1 to 3 give the to, from and both-ways
	  // icons, and other values the plain association icon. Any other model type gets no icon.
	  if ("BPAssociation".equals(access.getModelType())) {
		 ModelProperty directionRef = access.getProperty("direction");
		 if ((directionRef == null) || !directionRef.isSet()) {
		 return null;
		  }

		 switch (directionRef.getInt()) {
			case 1:
			   return new NamePair("icons/VPUML/diagram/bpmn/AssociationTo.png", null);
			case 2:
			   return new NamePair("icons/VPUML/diagram/bpmn/AssociationFrom.png", null);
			case 3:
			   return new NamePair("icons/VPUML/diagram/bpmn/AssociationBiDirection.png", null);
			default:
			   return new NamePair("icons/VPUML/diagram/Association.png", null);
		 }
	  }

	  return null;
	}

	/**
	 * Same icon choices as accessIcon, taken from the loaded relation's own access kind or
	 * direction, so both paths label alike; other relation types get null.
	 */
	private NamePair linkIcon(Relation relation) {
	   if (relation instanceof ArchimateAccessRelation) {
		 switch (((ArchimateAccessRelation) relation).getAccessKind()) {
			case 1:
			   return new NamePair("icons/VPUML/diagram/archimatediagram/ReadAccess.png", "Read Access");
			case 2:
			   return new NamePair("icons/VPUML/diagram/archimatediagram/WriteAccess.png", "Write Access");
			case 3:
			   return new NamePair("icons/VPUML/diagram/archimatediagram/Access.png", "Undirected Access");
			case 4:
			   return new NamePair("icons/VPUML/diagram/archimatediagram/BiDirectionalAccess.png", "Read-Write Access");
			default:
			   return new NamePair("icons/VPUML/diagram/archimatediagram/Access.png", null);
		 }
	  }

	  if (relation instanceof BpmnAssociationRelation) {
	  switch (((BpmnAssociationRelation) relation).getDirection()) {
			case 1:
			   return new NamePair("icons/VPUML/diagram/bpmn/AssociationTo.png", null);
			case 2:
			   return new NamePair("icons/VPUML/diagram/bpmn/AssociationFrom.png", null);
			case 3:
			   return new NamePair("icons/VPUML/diagram/bpmn/AssociationBiDirection.png", null);
			default:
			   return new NamePair("icons/VPUML/diagram/Association.png", null);
		 }
	  }

	  return null;
	}

	/**
	 * Labels an edge from a relation record only when it is labelable and still unlabeled, so the
	 * first label set on an edge is kept. The icon pair's key becomes the icon and its value the
	 * text; without a pair both stay null. The stored id is the edge's source when outgoing,
	 * otherwise its target.
	 */
	void attachLabel(DiagramEdge conn, ElementInfo access, boolean outgoing) {
	   if ((conn != null) && conn.isLabelable() && (conn.getLabel() == null)) {
		 String description = null;
		 String relationNameFormat = null;
		 NamePair icon = accessIcon(access);
		 if (icon != null) {
		 NamePair label = icon;
			description = label.key;
		 relationNameFormat = label.value;
		  }

		 String uuid = outgoing ? conn.getSource().getId() : conn.getTarget().getId();
		 conn.setLabel(new DiagramLabel(access.getModelType(), stereotypeNames(access), description, relationNameFormat, uuid, false));
	  }
   }

	/**
	 * Loaded-relation counterpart of attachLabel; the relation is cast to MetaModelElement to read
	 * its stereotypes.
	 */
	void attachLinkLabel(DiagramEdge conn, Relation relation, boolean outgoing) {
	   if ((conn != null) && conn.isLabelable() && (conn.getLabel() == null)) {
		 String name = null;
		 String text = null;
		 NamePair icon = linkIcon(relation);
		 if (icon != null) {
			name = icon.key;
			text = icon.value;
		 }

		 String uuid = outgoing ? conn.getSource().getId() : conn.getTarget().getId();
		 conn.setLabel(new DiagramLabel(relation.getModelType(), stereotypeNamesOf((MetaModelElement) relation), name, text, uuid, false));
	  }
   }

	/**
	 * Label for filter results: it carries only the relation name and end id, with no stereotypes,
	 * icon or text, and its final flag is true where the other two helpers pass false.
	 */
	private void attachNamedLabel(DiagramEdge conn, String relationName, boolean outgoing) {
	   if ((conn != null) && conn.isLabelable() && (conn.getLabel() == null)) {
		 String icon = null;
		 String alternateText = null;
		 String uuid = outgoing ? conn.getSource().getId() : conn.getTarget().getId();
		 conn.setLabel(new DiagramLabel(relationName, null, icon, alternateText, uuid, true));
	  }
	}
}
