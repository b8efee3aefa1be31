/*
 * Builds a binding map once, at construction, then uses it to fan each change out beyond the edges
 * of the changed key. The constructor walks each registered element, and its target when present,
 * through collectRelated. That walk descends into children and, when followModelViews is set, into
 * diagram views, where collectContained records bindings that carry a role. notifyChange labels
 * the edges of the changed key. It also labels the edges of every other key bound to it whose role
 * is null or matches an end shape of one of the changed item's views.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public class ShapeRelationNotifier implements ChangeListener {

	/**
	 * Receives every label produced by notifyChange; its resolver is also used there to follow
	 * views.
	 */
	final RelationshipBuilder registry;
	
	/**
	 * When false, collectContained is never reached, so every recorded binding has a null role.
	 */
	private final boolean followModelViews;
	
	// element or shape id -> bindings of registered keys that reach it
	private final Map bindings;
	
	/**
	 * Bindings are filled only during construction, so registrations added to refIndex later are
	 * not reflected.
	 */
	public ShapeRelationNotifier(RelationshipBuilder registry, 
		ReferenceIndex refIndex, ElementResolver resolver, boolean followModelViews) {
		this.registry = registry;
		this.followModelViews = followModelViews;
			
		this.bindings = new HashMap();
			
		ElementRef2[] values = refIndex.getRegistered();
		if(values != null) { 
			for(ElementRef2 r : values) {
				MatrixItem item = r.element;
				// Each item is walked under its own id as key; if it resolves to a ModelObject,
				// that id is bound to itself, a self-entry notifyChange skips.
				collectRelated(ElementResolver.sessionOf(item), item, resolver, null, item.getId());
				// A target is walked under its own id, not the element's, so it gets bindings of
				// its own.
				if(r.target != null) {
					item = r.target;
					collectRelated(ElementResolver.sessionOf(item), item, resolver, null, item.getId());					
				}
			}
		}
	}
	
	/**
	 * Adds a binding with a null role; notifyChange always forwards through such bindings.
	 */
	private void addBinding(String key, String value) {
		addBindingEntry(key, null, value);
	}
	
	/**
	 * Appends by copying into an array one longer, so an existing list of 2 becomes 3 with the new
	 * entry at index 2; a missing key starts a one-element array. The Binding's key field holds
	 * value, while the map key is the reached id.
	 */
	private void addBindingEntry(String key, String role, String value) {
		Binding[] list = (Binding[]) bindings.get(key);
		if(list == null) {
			bindings.put(key, new Binding[] { new Binding(this, value, role) });
		} else {
			Binding[] newList = new Binding[list.length + 1];
			System.arraycopy(list, 0, newList, 0, list.length);
			newList[list.length] = new Binding(this, value, role);
			bindings.put(key, newList);
		}
	}
	
	/**
	 * True when a binding under key already carries value as its bound key; collectRelated uses
	 * this to stop revisiting.
	 */
	private boolean hasBinding(String key, String value) {
		Binding[] list = (Binding[]) bindings.get(key);
		if(list == null)
			return false;
		for(Binding b : list) {
			if(b.key.equals(value))
				return true;
		}
		return false;
	}
	
	/**
	 * Resolves link to an ElementInfo or a ModelObject, binds key under it, then recurses into its
	 * children and optionally its views; any other link type, or a failed resolution, leaves value
	 * null and ends the walk there.
	 */
	private void collectRelated(ModelSession session, Object link, ElementResolver resolver,
			Object parent, String key) {
		Object value = null;
		if(link instanceof ElementId) {
			value = resolver.resolve((ElementId) link, session);
		} else if(link instanceof ElementInfo) {
			value = link;
		} else if(link instanceof ModelObject) {
			value = link;
		} else if(link instanceof ModelLink) {
			value = resolver.lookup((ModelLink) link);
		}
		
		Object[] refs = null;
		ModelSession subSession = null;

		if(value != null) {			
			if(value instanceof ElementInfo) {
				ElementInfo info = (ElementInfo) value;
				// Returning once this key is already bound here stops cycles and repeated
				// subtrees; neither children nor views are walked again.
				if(hasBinding(info.getType(), key)) 
					return;
				// ElementInfo nodes are bound under their getType() value, ModelObject nodes under
				// getId().
				addBinding(info.getType(), key);
				refs = info.getChildren();
				subSession = resolver.sessionOf(info);
			} else if(value instanceof ModelObject) {
				ModelObject mo = (ModelObject) value;
				if(hasBinding(mo.getId(), key))
					return;
				addBinding(mo.getId(), key);
				// Only containers supply children; any other ModelObject is a leaf.
				refs = (mo instanceof ContainerElement) ? 
						((ContainerElement) mo).toChildArrayWithLazy() : null;
				subSession = ElementResolver.sessionOf(mo);
			}
		}
		
		int len = (refs == null) ? 0 : refs.length;
		for(int i = 0; i < len; i++) {
			collectRelated(subSession, refs[i], resolver, value, key);
		}
		
		
		// Views are followed even for nodes without children, but not for already-bound nodes,
		// because of the early returns above.
		if(followModelViews) {
			if(value instanceof ElementInfo) {
				ElementInfo info = (ElementInfo) value;
				ModelProperty prop = info.getProperty("_modelViews"); 
				if(prop == null || !prop.isSet())
					return;
				
				ElementInfo[] list = prop.getElements();
				
				if(list != null) {
					for(ElementInfo item : list) {
						String container = item.getProperty("container").getValue().getName();
						// A reference view is addressed as container:view, so container name A and
						// view text V give the id A:V, resolved in the node's session; views that
						// do not resolve are skipped.
						String view = container + ":" + item.getProperty("view").getText();
						item = resolver.resolve(new ElementId(view), subSession);
						if(item == null)
							continue;
						collectContained(item, resolver, key);
					}		
				}
			} else if(value instanceof ModelObject) {
				ModelObject mo = (ModelObject) value;
				ModelView[] list = mo.toModelViewArray();
				if(list == null)
					return;
				for(ModelView mv : list) {
					// Non-reference views carry their shape directly; reference views are resolved
					// through an id built as above.
					if(!mv.isReference()) {
						collectContained((Document2) mv.getShape(), resolver, key);
					} else {
						String container = mv.getContainer();
						String view = container + ":" + mv.getView();
						ElementInfo item = resolver.resolve(new ElementId(view), subSession);
						if(item == null)
							continue;
						collectContained(item, resolver, key);
					}				
				}
			}
		}
	}
	
	/**
	 * Records a binding to key for every shape or diagram element inside container, under the id
	 * of the model element it shows. The role is the shape id for Document2 children and the
	 * element's type for ElementInfo children.
	 */
	private void collectContained(Object container, ElementResolver resolver, String key) {
		
		if(container instanceof Document2) {
			DiagramShape[] shapes = ((Document2) container).getChildShapes();
			if(shapes == null)
				return;
			for(DiagramShape shape : shapes) {
				ModelObject element = shape.getElement();
				if(element != null) {
					addBindingEntry(element.getId(), shape.getId(), key);
				}
				
				// A nested shape is walked further only if it is itself a Document2.
				collectContained(shape, resolver, key);
			}
		} else if(container instanceof ElementInfo) {
			ElementInfo info = (ElementInfo) container;
			ModelProperty prop = info.getProperty("ContainedDiagramElements");
			if(prop == null || !prop.isSet())
				return;
			
			ElementId[] list = prop.getElementIds();
			if(list == null)
				return;
			
			ModelSession session = resolver.sessionOf(info);
			
			for(ElementId elementId : list) {
				ElementInfo elem = resolver.resolve(elementId, session);
				if(elem == null)
					continue;
				
				ModelProperty prop2 = elem.getProperty("metaModelElement");
				if(prop2 != null && prop2.isSet()) {
					// The meta-model element's text is the bound id, so a change reported under
					// that id reaches key.
					addBindingEntry(prop2.getValue().getText(), elem.getType(), key);
				}
				
				collectContained(elem, resolver, key);
			}
		}
	}
	
	/**
	 * Labels the edges of key first, then those of each qualifying bound key, using the same flag
	 * throughout: refIndex strictness equal to forwardDirection.
	 */
	public void notifyChange(ReferenceIndex refIndex,
			String key, ElementInfo info, boolean forwardDirection) {
		DiagramEdge[] edges = refIndex.findTargets(key);
		if(edges != null) {
			for(DiagramEdge edge : edges) {
				registry.attachLabel(edge, info, refIndex.isStrict() == forwardDirection);
			}
		}		
		
		// other keys bound to this one are notified when the binding has no role
		// or when one of the element's views ends at the bound shape
		Binding[] bindings = (Binding[]) this.bindings.get(key);
		if(bindings != null) {
			loop:
			for(Binding b : bindings) {
				// Skipping the self-binding stops the key's own edges from being labelled twice.
				if(b.key.equals(key)) 
					continue loop;
				
				boolean override = false;
				if(b.role == null) {
					override = true;
				} else {
					ModelProperty prop = info.getProperty("_modelViews"); 
					if(prop != null && prop.isSet()) {					
						ElementInfo[] list = prop.getElements();
						if(list != null) { 
							RelationshipBuilder registry = this.registry;
							ElementResolver resolver = registry.getResolver();
							ModelSession subSession = resolver.sessionOf(info);
							// For a role S and a forward change, a view whose resolved _toShape
							// text is S qualifies; a backward change checks _fromShape.
							String rolePath = forwardDirection ? "_toShape" : "_fromShape";
							for(ElementInfo item : list) {
								String container = item.getProperty("container").getValue().getName();
								String view = container + ":" + item.getProperty("view").getText();
								item = resolver.resolve(new ElementId(view), subSession);
								if(item == null)
									continue;
								
								ModelProperty prop2 = item.getProperty(rolePath);
								// The first matching view is enough; the remaining views are not
								// checked.
								if(prop2 != null && prop2.isSet() && prop2.getValue().getText().equals(b.role)) {
									override = true;
									break;
								}								
							}
						}
					}					
				}
				
				if(!override)
					continue loop;
				
				// Each qualifying bound key's edges get the same label and flag as the key's own.
				edges = refIndex.findTargets(b.key);
				if(edges != null) {
					for(DiagramEdge edge : edges) {
						registry.attachLabel(edge, info, refIndex.isStrict() == forwardDirection);
					}
				}
			}
		}
	}
	
	/**
	 * Same fan-out as the element version, but it attaches link labels and takes the views from
	 * the relation itself.
	 */
	public void notifyChange(ReferenceIndex refIndex,
			String key, Relation info, boolean forwardDirection) {
		DiagramEdge[] edges = refIndex.findTargets(key);
		if(edges != null) {
			for(DiagramEdge edge : edges) {
				registry.attachLinkLabel(edge, info, refIndex.isStrict() == forwardDirection);
			}
		}		
		
		Binding[] bindings = (Binding[]) this.bindings.get(key);
		if(bindings != null) {
			loop:
			for(Binding b : bindings) {
				if(b.key.equals(key)) 
					continue loop;
				
				boolean override = false;
				if(b.role == null) {
					override = true;
				} else {
					ModelView[] list = info.toModelViewArray();
					if(list != null) { 
						RelationshipBuilder registry = this.registry;
						ElementResolver resolver = registry.getResolver();
						ModelSession subSession = ElementResolver.sessionOf(info);
						String rolePath = forwardDirection ? "_toShape" : "_fromShape";
						for(ModelView item : list) {
							if(!item.isReference()) {
								Document2 shape = (Document2) item.getShape();
								// A direct view qualifies only if it is a Connector whose to-shape
								// (on a forward change) or from-shape (on a backward change) has
								// the role as its id.
								if(shape instanceof Connector) {
									if(forwardDirection) {
										DiagramShape end = ((Connector) shape).getToShape();
										if(end != null && b.role.equals(end.getId())) {
											override = true;
											break;
										}
									} else {
										DiagramShape end = ((Connector) shape).getFromShape();
										if(end != null && b.role.equals(end.getId())) {
											override = true;
											break;
										}										
									}									
								}
							} else {
								// Reference views are resolved and checked by property, as in the
								// element version.
								String container = item.getContainer();
								String view = container + ":" + item.getView();
								ElementInfo item2 = resolver.resolve(new ElementId(view), subSession);
								if(item2 == null)
									continue;
								
								ModelProperty prop2 = item2.getProperty(rolePath);
								if(prop2 != null && prop2.isSet() && prop2.getValue().getText().equals(b.role)) {
									override = true;
									break;
								}								
							}
						}
					}					
				}
				
				if(!override)
					continue loop;
				
				edges = refIndex.findTargets(b.key);
				if(edges != null) {
					for(DiagramEdge edge : edges) {
						registry.attachLinkLabel(edge, info, refIndex.isStrict() == forwardDirection);
					}
				}
			}
		}
	}
}
