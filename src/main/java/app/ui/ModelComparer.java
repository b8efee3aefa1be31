/*
 * Compares a tree of imported diagram nodes with an existing repository reached through a
 * ModelSession, and records the result on each node as kind, mode, selection, lock and
 * per-attribute checked flags. applyElements is the entry point. For a node not yet expanded it
 * first strips the identity attributes (readIdentity), then maps attribute keys to property lookup
 * keys, then looks for a matching repository object (matchElement). If there is a match it
 * compares each attribute (applyProperty); otherwise it marks the node as new or deleted.
 * processChildren sends each child to the handler registered for its key, passing along the same
 * `elements` collection. Each match is added to that collection, so later name lookups skip
 * objects that are already claimed. The `context` field is set during that pass and is read by the
 * matching and value-formatting helpers.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class ModelComparer implements ElementPostProcessor
{

	/**
	 * Match modes returned by getMatchMode. With MATCH_PARENT, a child of a collection property is
	 * matched by its position; with MATCH_NONE it is matched by id only.
	 */
	protected static final int MATCH_NONE = 0;
	protected static final int MATCH_PARENT = 2;

	/**
	 * Set by applyElements before any matching or comparison on an unexpanded node. The helpers
	 * below read this field rather than a parameter, so it is null until the first such call.
	 */
	private ImportSettings context;

	protected ImportSettings getContext()
	{
		return context;
	}
	
	/**
	 * An expanded node has already been handled, so it only recurses into its children and
	 * refreshes its 'N' state. Order matters for an unexpanded node: readIdentity sets the name
	 * (id) and the 'D' kind that matchElement relies on, and the lookup keys must exist before
	 * applyProperty reads them.
	 */
	public void applyElements(DiagramNode2 node, ModelSession session, Collection elements, boolean checkSelected, ImportSettings context)
	{
		if (node.isExpanded())
		{
			// The children of a 'D' node were cleared when it was first processed, so no recursion
			// is done for it.
			if (node.getKind() != 'D')
			{
				processChildren(node, session, elements, checkSelected, context);
				updateNewState(node);
			}

		}
		else
		{
			// Stored before any helper runs, because matchElement, getPropertyValue and
			// getEndpointId read the field.
			this.context = context;

			// Removes the "ID" and "Delete ?" attributes, so the attribute array fetched next no
			// longer holds them and they are never compared.
			readIdentity(node, session);
			Attribute[] attrs = node.getAttributes();
			if (attrs != null)
			{
				for (Attribute attribute : attrs)
				{
					// The lookup key is the name used later to find the model property, for
					// example by getModelPropertyByName.
					attribute.setLookupKey(mapPropertyName(attribute.getKey(), node));
				}
			}

			boolean matched = matchElement(node, session, elements, checkSelected);
			// When checkSelected is set, an unmatched node is still expanded so that it can be
			// reported as new or dropped.
			if (matched || checkSelected)
			{
				node.setExpanded(true);
				// A delete-marked diagram node (mode 'b') keeps only its Type and Name attributes,
				// and any other delete-marked node loses all of them. Children are always cleared,
				// and an unmatched one becomes kind 'N'.
				if ('D' == node.getKind())
				{
					if (node.getMode() == 'b')
					{
						attrs = node.getAttributes();
						if (attrs != null)
						{
							for (Attribute attribute : attrs)
							{
								String key = attribute.getKey();
								if (!"Type".equals(key) && !"Name".equals(key))
								{
									node.removeAttribute(attribute);
								}
							}
						}
					}
					else
					{
						node.clearAttributes();
					}
					node.clearChildren();
					if (!matched)
					{
						node.setKind('N');
					}
				}
				else if (!matched)
				{
					node.setKind('A');
					node.setSubKind('A');
					node.setSelected(true);

					attrs = node.getAttributes();
					if (attrs != null)
					{
						for (Attribute attribute : attrs)
						{
							attribute.setChecked(true);
						}
					}
					processChildren(node, session, elements, checkSelected, context);
				}
				else
				{
					attrs = node.getAttributes();
					if (attrs != null)
					{
						for (Attribute attribute : attrs)
						{
							applyProperty(attribute, node, session);
						}
					}
					markChangedModelId(node);
					processChildren(node, session, elements, checkSelected, context);
					checkIndexChanged(node);
					updateNewState(node);
				}
			}
		}
	}

	/**
	 * Runs only for nodes not held in a parent property and whose element is not a Relation. It
	 * compares the owner's "Model ID" attribute with the id of the element's parent container,
	 * treating a blank id as absent and an absent id as changed. Example: owner "Model ID" is M1
	 * and the parent id is M2, so changedModelId becomes true, the node is locked, and an 'N' node
	 * becomes 'U'. Without an owner, a change is counted only when the node's default value is
	 * blank, getAddToRepository is not 1 and the parent has an id.
	 */
	private void markChangedModelId(DiagramNode2 node)
	{
		// Model Id should be updated when import to a different target repository.
		boolean changedModelId = false;
		if (getPropertyName(node) != null)
		{
			return;
		}
		
		ModelElement element = node.getResources();
		if (element != null && false == element instanceof Relation)
		{
			String parentModelId = null;
			ContainerElement parent = element.getParent();
			if (parent != null)
			{
				parentModelId = parent.getId();
			}
			
			DiagramNode2 owner = node.getOwner();
			if (owner != null)
			{
				String modelId = owner.lookupAttributeValue("Model ID");
				if (modelId !=null && modelId.trim().equals(""))
				{
					modelId = null;
				}
				if (modelId !=null)
				{
					changedModelId = !modelId.equals(parentModelId);
				}
				else
				{
					changedModelId = true;
				}
			}
			else
			{
				// Don't check it when there is no model ID (external element) .
				String name =  node.getDefaultValue();
				if(name == null || name.trim().equals(""))
				{
	
					if (element.getAddToRepository() != 1)
					{
						changedModelId = parentModelId != null;
					}
				}
			}
			
			if(changedModelId)
			{
				node.setLocked(true); // lock
				if(node.getKind() == 'N')
				{
					node.setKind('U');
				}
			}

		}
	}


	/**
	 * Only the 'N' to 'U' promotion is done here; a node of any other kind is left as it is.
	 */
	private void updateNewState(DiagramNode2 node)
	{
		if (node.getKind() == 'N')
		{
			if (node.isModified())
			{
				node.setKind('U');
			}
		}
	}

	/**
	 * Applies only to mode 'a' nodes with a non-negative position. It compares that position with
	 * the element's current index: its child index in its parent container, or its index inside
	 * the parent node element's collection property. Example: position 2 while the element now
	 * sits at index 0 selects the node. If no parent is found, index stays equal to pos and
	 * nothing changes.
	 */
	private void checkIndexChanged(DiagramNode2 node)
	{
		if ('a' == node.getMode())
		{
			int pos = node.getPosition();
			if (pos >= 0)
			{
				ModelElement element = node.getResources();
				if (element != null)
				{
					int index = pos;
					String propMmName = getPropertyName(node);
					if (propMmName == null)
					{
						ContainerElement parent = element.getParent();
						if (parent != null)
						{
							index = parent.indexOfChild(element);
						}
					}
					else
					{
						DiagramNode2 parentNode = node.getParent();
						ModelElement parent = parentNode.getResources();
						if (parent != null)
						{
							ModelProperty property = parent.getModelPropertyByName(propMmName);
							Object value = property.getValueAsObject();
							if (value instanceof ElementCollection)
							{
								index = ((ElementCollection) value).indexOfMetaModelElement(element);
							}
						}
					}

					if (index != pos)
					{
						node.setSelected(true);
					}
				}
			}
		}
	}

	/**
	 * Scans the attributes once. The first "ID" gives the node's name (its value) and description
	 * (its initial value), and the first "Delete ?" sets kind 'D' when it holds a value. Both are
	 * removed; later duplicates stay. The scan stops early once both have been seen.
	 */
	protected void readIdentity(DiagramNode2 node, ModelSession session)
	{
		Attribute[] attributes = node.getAttributes();
		if (attributes != null)
		{
			boolean idFound = false;
			boolean dirtyDeletedFound = false;
			for (int i = 0, l = attributes.length; i < l; i++)
			{
				if (idFound && dirtyDeletedFound)
				{
					break;
				}

				Attribute attribute = attributes[i];
				String key = attribute.getKey();
				if (!idFound && "ID".equals(key))
				{
					idFound = true;
					node.setName(attribute.getValue());
					node.setDescription(attribute.getInitialValue());
					node.removeAttribute(attribute);
				}
				else if (!dirtyDeletedFound && "Delete ?".equals(key))
				{
					dirtyDeletedFound = true; // only check first "Delete?"
					// A filled "Delete ?" value marks the node as kind 'D'.
					if (!Attribute.isBlank(attribute.getValue()))
					{
						node.setKind('D');
					}
					node.removeAttribute(attribute);
				}
			}
		}
	}

	/**
	 * Each child is handled by whatever the registry returns for that child's key, so the children
	 * may be compared by another ElementPostProcessor. The same elements collection and context
	 * flow down the whole tree.
	 */
	private void processChildren(DiagramNode2 node, ModelSession session, Collection elements, boolean checkSelected, ImportSettings context)
	{
		DiagramNode2[] children = node.getChildren();
		if (children != null)
		{
			for (DiagramNode2 child : children)
			{
				HandlerRegistry.getInstance().createHandler(child.getKey())
						.applyElements(child, session, elements, checkSelected, context);
			}
		}
	}

	/**
	 * There are three cases, chosen by node key. "Diagram" nodes match repository diagrams (mode
	 * 'b'). A node with a parent and a non-container key matches inside its parent's element (mode
	 * 'a'). Any other node matches either a session element (mode 'a') or a document on the
	 * sibling's diagram (mode 'c'). Each case tries the id first, and falls back to the name only
	 * when lookupByName is set.
	 */
	private boolean matchElement(DiagramNode2 node, ModelSession session, Collection elements, boolean checkSelected)
	{
		boolean matched = false;
		DiagramNode2 n = node;
		// The name fallback is used only when checkSelected is set. Delete-marked nodes are
		// matched by id alone.
		boolean lookupByName = checkSelected && 'D' != node.getKind();
		boolean validParent = false;
		String id = n.getName();

		if ("Diagram".equals(n.getKey()))
		{
			n.setMode('b');

			ContentNode diagram = null;
			if (id != null)
			{
				diagram = session.getRepository().getDiagramById(id);
			}

			if (lookupByName && null == diagram)
			{
				ContentNode[] diagrams = session.getRepository().getDiagrams();
				if (diagrams != null && diagrams.length > 0)
				{
					String type = n.lookupAttributeValue("Type");
					// Diagrams are matched by type as well as name, so without a Type no name
					// match is attempted.
					if (type == null)
					{
						Logger.error("Failed to find diagram by name, since it have no type, id : " + n.getName());
					}
					else
					{
						String name = n.lookupAttributeValue("Name");
						// The loop never breaks, so when several unclaimed diagrams share the type
						// and name, the last one wins.
						for (int j = 0; j < diagrams.length; j++)
						{
							if (type.equals(diagrams[j].getDiagramType())
									&& NameUtils.equalValues(name, diagrams[j].getLabel())
									&& !elements.contains(diagrams[j]))
							{
								diagram = diagrams[j];
							}
						}
					}
				}
			}

			if (diagram != null)
			{
				matched = true;
				n.setRenderer(diagram);
				elements.add(diagram);
			}
		}
		// Note : ModelSynchronizer.isContainerType will be used for filtering 
		// context relation's endpoint container.
		else if ((n.getParent() != null && !ModelSynchronizer.isContainerType(n.getKey())))
		{
			n.setMode('a');
			String propMmName = getPropertyName(n);
			// The tag keeps the property name, which is null for ordinary child nodes.
			n.setTag(propMmName);
			ModelElement element = null;
			if (propMmName != null)
			{
				DiagramNode2 parentNode = n.getParent();

				ModelElement parent = parentNode.getResources();

				if (parent != null)
				{
					ModelProperty property = parent.getModelPropertyByName(propMmName);
					Object value = property == null ? null : property.getValueAsObject();
					if (value instanceof ElementCollection)
					{
						ElementCollection col = (ElementCollection) value;
						// With MATCH_PARENT, the node's index among its parent node's children
						// picks the collection entry. Example: the third child gives index 2, used
						// only if the collection holds at least three elements. The default mode
						// matches by id only, and no name fallback exists on this path.
						switch (getMatchMode())
						{
						case MATCH_PARENT: // use index
						{
							int index = parentNode.indexOfChild(n);
							if (index != -1 && index < col.metaModelElementCount())
							{
								element = col.getMetaModelElementAt(index);
							}
							break;
						}
						default:
							// match only by Ids
							if (id != null)
							{
								element = col.getMetaModelElementById(id);
							}
							break;
						}
					}
					else if (value instanceof ModelElement)
					{
						// A single-valued property matches only when the referenced element's
						// model type equals the display name for the node key.
						ModelElement mme = (ModelElement) value;
						String mmType = ModelSynchronizer.getTypeDisplayName(n.getKey());
						if (mme.getModelType().equals(mmType))
						{
							element = (ModelElement) value;
						}
					}
					else if (value != null)
					{
						// Any other non-null value type leaves the node unmatched and is logged.
						Logger.error("compare not handle PropName : "+ propMmName + ", value : " + value + " , parent : " + parent);
					}
				}
			}
			else
			{
				DiagramNode2 parentNode = n.getParent();
				if (parentNode != null)
				{
					ModelElement parent = parentNode.getResources();
					if (parent != null)
					{
						if (id != null)
						{
							element = parent.getChildByIdInAllLevel(id);
						}

						if (lookupByName && null == element)
						{
							String name = n.lookupAttributeValue("Name");
							if (name != null)
							{
								// The name fallback walks the parent's children of the node's
								// display type, and the first unclaimed child with an equal name
								// wins.
								Iterator it = parent.childProxyIterator(ModelSynchronizer
										.getTypeDisplayName(node.getKey()));
								while (it.hasNext())
								{
									ModelElement3 e = (ModelElement3) it.next();
									if (e != null
											&& NameUtils.equalValues(name, e.getName())
											&& !elements.contains(e.getMetaModelElement()))
									{
										element = e.getMetaModelElement();
										break;
									}
								}
							}
						}
					}
				}
			}

			if (element != null)
			{
				matched = true;
				n.setResources(element);
				elements.add(element);
			}
		}
		else
		{
			// classic resource template or grid-diagram.
			validParent = context.isModelOnly() || n.isReadOnly();
			if (!validParent)
			{
				DiagramNode2 sibling = n.getSibling();
				if (sibling != null && "GridDiagram".equals(sibling.lookupAttributeValue("Type")))
				{
					validParent = true;
				}
			}


			if (validParent)
			{
				n.setMode('a');

				ModelElement element = null;
				if (id != null)
				{
					element = session.getElement(id);
				}

				if (lookupByName && null == element)
				{
					String mmType = ModelSynchronizer.getTypeDisplayName(n.getKey());
					String name = n.lookupAttributeValue("Name");

					// Relationships are matched by endpoints, not by name. The from and to
					// attribute values are mapped with mapFromId to session ids. The first
					// unclaimed relation leaving the from element with the same type and the same
					// to element is taken.
					if (DiagramClassRegistry.instance.isRelationshipModelType(mmType))
					{
						String from = node.getAttributeValue("from");
						String to = node.getAttributeValue("to");
						if (from != null && to != null)
						{
							from = getContext().mapFromId(from);
							to = getContext().mapFromId(to);
							if (from != null && to != null)
							{
								ModelElement fromElement = session.getElement(from);
								if (fromElement != null && fromElement instanceof RelationEndpoint)
								{
									ModelElement toElement = session.getElement(to);
									if (toElement != null && toElement instanceof RelationEndpoint)
									{
										//try find in relation's from
										Iterator it = ((RelationEndpoint)fromElement).fromRelationshipIterator();
										while(it.hasNext())
										{
											Relation relation = (Relation)it.next();
											if (relation.getModelType().equals(mmType)
												&& !elements.contains(relation)
												&& toElement == relation.getToModelElement())
											{
												element = relation;
												break;
											}
										}
									}
								}
							}
						}
					}
					else
					{
						// Searches the owner node element's children of this type; if the owner
						// has no element, nothing is searched. Without an owner, all session
						// elements of the type are searched. The first unclaimed equal name wins.
						Iterator it = null;
						DiagramNode2 parent = n.getOwner();
						if (parent != null)
						{
							ModelElement parentElement = parent.getResources();
							it = parentElement == null ? null : parentElement.childProxyIterator(mmType);
						}
						else
						{
							it = session.getElementsByType(mmType);
						}

						if (it != null)
						{
							while (it.hasNext())
							{
								ModelElement3 e = (ModelElement3) it.next();
								if (e != null && NameUtils.equalValues(name, e.getName())
										&& !elements.contains(e.getMetaModelElement()))
								{
									element = e.getMetaModelElement();
									break;
								}
							}
						}
					}
				}

				if (element != null)
				{
					matched = true;
					n.setResources(element);
					elements.add(element);
				}
			}
			else
			{
				n.setMode('c');
				Document2 doc = null;
				if (id != null)
				{
					doc = session.getRepository().getDocumentById(id);
				}

				if (lookupByName && null == doc)
				{
					//The doc should in parent diagram.
					DiagramNode2 parent = node.getSibling();
					if (parent != null)
					{
						ContentNode diagram = parent.getRenderer();
						if (diagram != null)
						{
							// Collects the unclaimed documents with an equal name. The first hit
							// decides the mode: if its element is a Relation, every further hit is
							// collected, otherwise the scan stops after that one. Example: two
							// relation documents named x give two candidates, while a non-relation
							// first hit gives one.
							List validDocs = new ArrayList();
							boolean findRelation = false;
							boolean isFindRelation = true;
							String name = n.lookupAttributeValue("Name");
							Document2 docs[] = diagram.getDocuments(ModelSynchronizer.getTypeDisplayName(node.getKey()));
							if (docs != null)
							{
								for (int j = 0; j < docs.length; j++)
								{
									if (NameUtils.equalValues(name, docs[j].getDocName())
											&& !elements.contains(docs[j]))
									{
										validDocs.add(docs[j]);
										
										if (isFindRelation)
										{
											findRelation = docs[j].getElement() instanceof Relation;
											isFindRelation = false;
										}
										if (!findRelation)
										{
											break;
										}
									}
								}
							}
							
							if (!validDocs.isEmpty())
							{
								Document2 doc2 = null;
								// find relation by from/to.
								if (findRelation && validDocs.size() > 1)
								{
									String from = node.getAttributeValue("from");
									String to = node.getAttributeValue("to");

									// mapName converts the attribute values, and the results are
									// compared against the mapped ids below in addition to the raw
									// values.
									String fromN = getContext().mapName(from);
									String toN = getContext().mapName(to);

									for(Iterator it =validDocs.iterator(); it.hasNext();)
									{
										Document2 docTemp = (Document2)it.next();
										Relation relation = (Relation)docTemp.getElement();
										String fromInDiagramN = null; //from node's ModelElement name
										String fromInDiagramID = null;// from node's ModelElement ID
										String fromNodeID = null; // from node's ID.
										if (relation.getFromModelElement() != null)
										{
											fromInDiagramN = relation.getFromModelElement().getName();
											fromInDiagramID = getContext().mapToId(relation.getFromModelElement().getId());
										}
										
										if (docTemp instanceof Connector)
										{
											Document2 referenceDoc = ((Connector)docTemp).getFromNode();
											if (referenceDoc == null)
											{
												referenceDoc = ((Connector)docTemp).getFromFallback();
											}

											if (referenceDoc != null)
											{
												fromNodeID = getContext().mapToId(referenceDoc.getId());
											}
										}
										
										String toInDiagramN = null; //to node's ModelElement name
										String toInDiagramID = null;// to node's ModelElement ID
										String toNodeID = null; // to node's ID.
										if (relation.getToModelElement() != null)
										{
											toInDiagramN = relation.getToModelElement().getName();
											toInDiagramID = getContext().mapToId(relation.getToModelElement().getId());
										}
										if (docTemp instanceof Connector)
										{
											Document2 referenceDoc = ((Connector)docTemp).getToNode();
											if (referenceDoc == null)
											{
												referenceDoc = ((Connector)docTemp).getToFallback();
											}
	
											if (referenceDoc != null)
											{
												toNodeID = getContext().mapToId(referenceDoc.getId());
											}
										}
										
										//Find nothing
										if ((!NameUtils.equalValues(from, fromInDiagramID) && !NameUtils.equalValues(from, fromNodeID) && !NameUtils.equalValues(fromN, fromInDiagramID) && !NameUtils.equalValues(fromN, fromNodeID) && !NameUtils.equalValues(from, fromInDiagramN))
											|| (!NameUtils.equalValues(to, toInDiagramID) && !NameUtils.equalValues(to, toNodeID) && !NameUtils.equalValues(toN, toInDiagramID) && !NameUtils.equalValues(toN, toNodeID) && !NameUtils.equalValues(to, toInDiagramN)))
										{
										}
										else
										{
											doc2 = docTemp;
											break;
										}
									}
									
									// Second pass, run only if the first found nothing. It uses
									// the same tests, but compares against the endpoints'
									// qualified names instead of their plain names.
									if (doc2 == null)
									{
										//Find nothing
										for(Iterator it =validDocs.iterator(); it.hasNext();)
										{
											Document2 docTemp = (Document2)it.next();
											Relation relation = (Relation)docTemp.getElement();
											String fromInDiagramN = null; //from node's ModelElement name
											String fromInDiagramID = null;// from node's ModelElement ID
											String fromNodeID = null; // from node's ID.
											if (relation.getFromModelElement() != null)
											{
												fromInDiagramN = NameUtils.getQualifiedName((ModelElement3) relation.getFromModelElement(), this.context);
												fromInDiagramID = getContext().mapToId(relation.getFromModelElement().getId());
											}
											
											if (docTemp instanceof Connector)
											{
												Document2 referenceDoc = ((Connector)docTemp).getFromNode();
												if (referenceDoc == null)
												{
													referenceDoc = ((Connector)docTemp).getFromFallback();
												}
	
												if (referenceDoc != null)
												{
													fromNodeID = getContext().mapToId(referenceDoc.getId());
												}
											}
											
											String toInDiagramN = null; //to node's ModelElement name
											String toInDiagramID = null;// to node's ModelElement ID
											String toNodeID = null; // to node's ID.
											if (relation.getToModelElement() != null)
											{
												toInDiagramN = NameUtils.getQualifiedName((ModelElement3) relation.getToModelElement(), this.context);
												toInDiagramID = getContext().mapToId(relation.getToModelElement().getId());
											}
											if (docTemp instanceof Connector)
											{
												Document2 referenceDoc = ((Connector)docTemp).getToNode();
												if (referenceDoc == null)
												{
													referenceDoc = ((Connector)docTemp).getToFallback();
												}
	
												if (referenceDoc != null)
												{
													toNodeID = getContext().mapToId(referenceDoc.getId());
												}
											}
											
											if ((NameUtils.equalValues(from, fromInDiagramID) || NameUtils.equalValues(from, fromNodeID) || NameUtils.equalValues(fromN, fromInDiagramID) || NameUtils.equalValues(fromN, fromNodeID) || NameUtils.equalValues(from, fromInDiagramN))
												&& (NameUtils.equalValues(to, toInDiagramID) || NameUtils.equalValues(to, toNodeID) || NameUtils.equalValues(toN, toInDiagramID) || NameUtils.equalValues(toN, toNodeID) || NameUtils.equalValues(to, toInDiagramN)))
											{
												doc2 = docTemp;
												break;
											}

										}
									}
								}
								
								if (doc2 != null)
								{
									doc = doc2;
								}
								else
								{
									// If nothing matched on endpoints, or there was just one
									// candidate, the first collected document is used.
									doc = (Document2)validDocs.get(0);
								}
							}
						}
					}
				}

				if (doc != null)
				{
					matched = true;
					n.setDocument(doc);
					elements.add(doc);
				}
			}
		}

		return matched;
	}

	/**
	 * The default returns MATCH_NONE, so collection children are matched by id. Subclasses may
	 * return MATCH_PARENT to match by position instead.
	 */
	protected int getMatchMode()
	{
		return MATCH_NONE;
	}

	/**
	 * A null result means the node is not held in a parent's property. That null selects the
	 * container-based branches in matchElement, checkIndexChanged and markChangedModelId.
	 */
	protected final String getPropertyName(DiagramNode2 node)
	{
		return ModelSynchronizer.getPropertyName(node.getKey());
	}

	/**
	 * The default is null, meaning no remapping of attribute keys and no attribute skipped by
	 * isMappedProperty.
	 */
	protected Map getPropertyMap()
	{
		return null;
	}

	/**
	 * Rules are tried in order. A non-null map entry wins first. Next come special names, which
	 * differ for "Diagram" nodes. Then "ID" on node keys starting with "BP" or "DF" becomes
	 * "userID" or "dfId". "Model ID" is kept unchanged, and anything else goes through
	 * NameUtils.toKey. "ID" on other node keys also ends in toKey. A null key returns null unless
	 * the map holds an entry for it.
	 */
	protected final String mapPropertyName(String key, DiagramNode2 node)
	{
		Map map = getPropertyMap();
		if (map != null)
		{
			String s = (String) map.get(key);
			if (s != null)
			{
				return s;
			}
		}

		if (key != null)
		{
			if (SpecialProperty.isSpecialName(key))
			{
				if ("Diagram".equals(node.getKey()))
				{
					return SpecialProperty.getSpecialDiagramName(key);
				}
				else
				{
					return SpecialProperty.getSpecialName(key);
				}
			}
			else if ("ID".equals(key) && node.getKey() != null)
			{
				String nodeKey = node.getKey();
				
				if (nodeKey.startsWith("BP"))
				{
					return "userID";
				}
				
				if (nodeKey.startsWith("DF"))
				{
					return "dfId";
				}
			}
			else if ("Model ID".equals(key))
			{
				return key;
			}

			return NameUtils.toKey(key);
		}

		return null;
	}

	// compare properties
	private void applyProperty(Attribute attribute, DiagramNode2 node, ModelSession session)
	{
		if (isMappedProperty(attribute, node))
		{
			return;
		}

		boolean modified = false;
		if (node.getMode() == 'b')
		{
			modified = compareDiagramProperty(attribute, node.getRenderer());
		}
		else
		{
			ModelElement element = node.getResources();
			if (element != null)
			{
				modified = compareProperty(attribute, element, session);
			}
		}

		attribute.setChecked(modified);
	}
	

	/**
	 * Returns true when the lookup key is a target of the property map but the attribute's own key
	 * is not a source. Such an attribute is skipped because a mapped attribute already covers that
	 * property. Example: with map {"Label" to "name"}, an attribute with lookup key "name" but
	 * another key is skipped.
	 */
	protected boolean isMappedProperty(Attribute a, DiagramNode2 n)
	{
		Map map = getPropertyMap();
		if(map != null && map.containsValue(a.getLookupKey()) && !map.containsKey(a.getKey()) )
		{
			return true;
		}
		
		return false;
	}

	/**
	 * A null imported value against a computed, ordered, meta-model-element, integer or boolean
	 * property counts as unchanged. Otherwise the current value is read as a string, with an empty
	 * string treated as null. On a difference, the label shows the current value plus the
	 * referenced nickname. Example: current B with nickname N1 gives label "B (N1)". Returns true
	 * when the values differ.
	 */
	protected final boolean compareProperty(Attribute a, ModelElement mme, ModelSession session)
	{
		String tValue = a.getValue();
		if (tValue == null)
		{
			ModelProperty property = mme.getModelPropertyByName(a.getLookupKey());
			if (property != null && (property instanceof ComputedProperty 
					|| property instanceof OrderedProperty
					|| property instanceof MetaModelElementProperty
					|| property instanceof IntegerProperty
					|| property instanceof BooleanProperty))
			{
				return false;
			}
		}
		
		Object oValue = getPropertyValue(a, mme, tValue, session);
		String tOld = null;
		if (oValue != null)
		{
			tOld = oValue.toString();
			if (tOld.equals(""))
			{
				tOld = null;
			}
		}
		
		boolean matched = valuesEqual(tValue, tOld, a, mme);
		if (!matched)
		{
			if(tOld != null)
			{
				String nick = getPropertyNickname(a, mme);
				if (nick != null)
				{
					tOld =  tOld.toString() + " (" + nick + ")";
				}
			}
			a.setLabel(tOld);
		}
		
		return !matched;
	}
	
	/**
	 * A nickname exists only for plain reference properties that are not special, and for text
	 * meta-model-element properties whose value is an element. Everything else gives null.
	 */
	private String getPropertyNickname(Attribute a,ModelElement mme)
	{
		ModelProperty property = mme.getModelPropertyByName(a.getLookupKey());
		ModelElement element = null;
		if (property != null)
		{
			if(property instanceof ReferenceProperty && false == property instanceof MetaModelElementProperty)
			{
				if (!SpecialProperty.isSpecialProperty(a.getLookupKey()))
				{
					element = ((ReferenceProperty) property).getValue();
				}
			}
			else if (property instanceof TextMetaModelElementProperty)
			{
				TextMetaModelElementProperty tempProperty = (TextMetaModelElementProperty) property;
				element = tempProperty.getMetaModelElementValue();
			}
		} 	
		
		if(element != null)
		{
			return element.getNickname();
		}
		else
		{
			return null;
		}
	}

	/**
	 * Only the imported value is normalized. Booleans become "Yes"/"No" regardless of case. Comma
	 * lists are trimmed and rejoined without spaces, so " a , b" becomes "a,b". Values without a
	 * comma are left as they are.
	 */
	private boolean valuesEqual(String tValue, String tOld, Attribute a, ModelElement mme) 
	{
		// compare them
		ModelProperty property = mme.getModelPropertyByName(a.getLookupKey());
		if (property != null)
		{
			if (property instanceof BooleanProperty)
			{
				if ("Yes".equalsIgnoreCase(tValue))
					tValue = "Yes";
				else if ("No".equalsIgnoreCase(tValue))
					tValue = "No";
			}
			else if (property instanceof StringListProperty || property instanceof MultiStringProperty)
			{
				if (tValue != null && tValue.indexOf(',')!=-1)
				{
					String[] split = tValue.split(",");
					tValue = null;
					for (String string : split)
					{
						string = string.trim();
						if (tValue==null)
							tValue = string;
						else
							tValue = tValue+ ","+string;
					}
				}
			}
		}
		// XXX, value be modified in above codes. but not modified in *attr*.
		return NameUtils.equalValues(tValue,tOld);
	}

	/**
	 * Renders the current value in the same text form as the import. Branches are tried in order,
	 * so a property fitting several types takes the first. Element ids pass through
	 * context.mapToId. Computed and ordered properties resolve an endpoint, where mode 0 or index
	 * 0 selects the from side.
	 */
	protected String getPropertyValue(Attribute a, ModelElement mme, String tValue, ModelSession session)
	{
		String tOld = null;
		String code = a.getLookupKey();

		// get old value
		ModelProperty property = mme.getModelPropertyByName(code);
		if (property != null)
		{
			if (property instanceof BooleanProperty)
			{
				tOld = NameUtils.formatBoolean(mme.getModelPropertyAsBoolean(property.getName()));
			}
			else if(property instanceof ComputedProperty)
			{
				ComputedProperty tempProperty = (ComputedProperty) property;
				tOld = getEndpointId(a, mme, tempProperty.getMode() == 0);
			}
			else if(property instanceof OrderedProperty)
			{
				OrderedProperty tempProperty = (OrderedProperty) property;
				tOld = this.getEndpointId(a, mme, tempProperty.getIndex() == 0);
			}
			else if(property instanceof StereotypeProperty)
			{
				StereotypeProperty tempProperty = (StereotypeProperty) property;
				tOld = NameUtils.formatStereotypes((StereotypeList)tempProperty.getValue());
			}
			else if(property instanceof ReferenceProperty && false == property instanceof MetaModelElementProperty)
			{
				if (SpecialProperty.isSpecialProperty(code))
				{
					tOld = SpecialProperty.getSpecialValue(property);
				}
				else
				{
					tOld = getReferenceValue((ReferenceProperty)property);
				}
			}
			else if (property instanceof StringListProperty || property instanceof MultiStringProperty)
			{
				ElementCollection col = (ElementCollection)property.getValueAsObject();
				tOld = NameUtils.formatElementList(col, this.context);
			}
			else if (property instanceof TextMetaModelElementProperty)
			{
				Object metaModelElementValue =property.getValueAsObject();
				if (metaModelElementValue instanceof ModelElement)
				{
					String id = ((ModelElement) metaModelElementValue).getId();
					
					id = this.context.mapToId(id);
					if(id!=null)
						tOld =id;
				}
				if (tOld==null)
				{
					tOld = property.getValueAsString();
				}
			}
			else if (property instanceof IntegerProperty)
			{
				IntegerProperty tempProperty = (IntegerProperty) property;
				String choice = ChoiceUtil.getInstance().resolveChoice(mme.getModelType(), property.getName(), tempProperty.getChoiceSet());
				if (choice != null)
				{
					tOld = choice; 
				}
				else
				{
					tOld = property.getValueAsString();
				}
			}
			else
			{

				tOld = property.getValueAsString();

				// A few lookup keys replace the raw string. If one of these lookups throws, the
				// raw string from getValueAsString stays as the result and a warning is logged.
				try
				{
					if ("name".equals(code))
					{
						tOld = mme.getNickname();
					}
					else if ("documentation".equals(code))
					{
						tOld = DocumentationUtil.getDocumentation(mme);
					}
					else if ("transitFrom".equals(code))
					{
						tOld = NameUtils.getTransitFrom(mme, this.context);
					}
					else if ("transitTo".equals(code))
					{
						tOld = NameUtils.getTransitTo(mme, this.context);
					}
					else if (SpecialProperty.isSpecialProperty(code))
					{
						tOld = SpecialProperty.getSpecialValue(property);
					}
				}
				catch(Exception e1)
				{
					Logger.warn(e1);
				}
			}
		}
		else
		{
			// A property not found on the element returns the imported value, so it always
			// compares as equal. The warning is skipped for "Model ID".
			if(!"Model ID".equals(a.getKey()))
			{
				Logger.warn(
						"compare not found property " + code + "," + " , " + mme);
			}
			//for some classic objtype , if its property is not in disk,
			//the current value is just as imported value.
			tOld = tValue;
		}

		return tOld;
	}

	/**
	 * Gives the mapped id of the referenced element, or the plain string when the value is not an
	 * element or mapToId returns null.
	 */
	private String getReferenceValue(ReferenceProperty p)
	{
		String s = null;
		
		Object metaModelElementValue =p.getValueAsObject();
		if (metaModelElementValue instanceof ModelElement)
		{
			String id = ((ModelElement)metaModelElementValue).getId();
			id = this.context.mapToId(id);
			if (id != null)
			{
				s = id;
				return s;
			}
		}

		return p.getValueAsString();
	}
	
	/**
	 * Unless the import is model-only, the connector document's node id is preferred, falling back
	 * to its fallback node, and the id is mapped. Next comes the relation's endpoint element id,
	 * also mapped. As a last resort, the qualified name of the element held in the property is
	 * used.
	 */
	private String getEndpointId(Attribute a, ModelElement mme, boolean fromMode)
	{
		DiagramNode2 n = a.getOwner();
		if (!context.isModelOnly())
		{
			Document2 doc = n.getDocument();
			if (doc instanceof Connector)
			{
				Document2 doc2 = null;
				Connector link = (Connector) doc;
				if (fromMode)
				{
					doc2 = link.getFromNode();
					if (doc2 == null)
					{
						Document2 docf = link.getFromFallback();
						if (docf != null)
						{
							doc2 = docf;
						}
					}
				}
				else
				{
					doc2 = link.getToNode();
					if (doc2 == null)
					{
						Document2 docf = link.getToFallback();
						if (docf != null)
						{
							doc2 = docf;
						}
					}
				}

				if (doc2 != null)
				{
					String id = doc2.getId();
					return this.context.mapToId(id);
				}
			}
		}
		if (mme instanceof Relation)
		{
			RelationEndpoint endpoint = null;
			if (fromMode)
			{
				endpoint = ((Relation) mme).getFromModelElement();
			}
			else
			{
				endpoint = ((Relation) mme).getToModelElement();
			}
			if (endpoint != null)
			{
				String id = endpoint.getId();
				return this.context.mapToId(id);
			}
		}
		return NameUtils
				.getQualifiedName(
						(ModelElement3) mme.getModelPropertyAsMetaModelElement(a.getLookupKey())
						, this.context);
	}

	/**
	 * "name" is compared against the diagram name, with the label set only on a difference. Other
	 * keys resolve a current value, and unknown keys compare equal to themselves. In that branch
	 * the label is set whenever a current value exists, even if equal, and an empty string is
	 * treated as null. Returns true when the values differ.
	 */
	protected boolean compareDiagramProperty(Attribute a, ContentNode diagram)
	{

		String code = a.getLookupKey();
		String tValue = a.getValue();
		String tOld = null;
		boolean equal = true;

		// get old value
		if ("name".equals(code))
		{
			tOld = diagram.getName();
			equal = NameUtils.equalValues(tValue, tOld);
			if (!equal)
				a.setLabel(tOld);
		}
		else if ("Type".equals(a.getKey()))
		{
			equal = true; // only can be new
		}
		else
		{
			code = a.getLookupKey();
			tOld = null;
			if ("documentation".equals(code))
			{
				tOld = DocumentationUtil.getDocumentation(diagram);
			}
			else if(SpecialProperty.isSpecialDiagramName(code))
			{
				tOld = SpecialProperty.getSpecialDiagramValue(code, diagram);
			}
			else if("bpmnId".equals(code) && diagram instanceof ProcessDiagram)
			{
				tOld = ((ProcessDiagram)diagram).getBpmnId();
			}
			else if ("parentModel".equals(code))
			{
				ModelElement element = diagram.getParentModel();
				if(element != null)
				{
					String id = element.getId();
					id = this.context.mapToId(id);
					if(id!=null)
						tOld = id;
				}
			}
			else
			{
				if(!"Model ID".equals(a.getKey()))
				{
					Logger.warn(
							"compare not found property " + code + "," + " , " + diagram);
				}
				tOld = tValue;
			}
			if (tOld != null)
			{
				a.setLabel(tOld.toString());
			}
			if ("".equals(tOld))
				tOld = null;
			equal = NameUtils.equalValues(tValue, tOld);
		}

		return !equal;
	}

	/**
	 * Sets the checked flag on every attribute of this node only, not on its children. A null node
	 * or a node without attributes is ignored.
	 */
	protected void setFlagForAll(DiagramNode2 node, boolean checked)
	{
		if (node != null)
		{
			Attribute[] attrs = node.getAttributes();
			if (attrs != null)
			{
				for (int i = 0, l = attrs.length; i < l; i++)
				{
					attrs[i].setChecked(checked);
				}
			}
		}

	}

}
