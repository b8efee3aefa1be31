/*
 * Determines which diagrams and model elements get published: either every diagram of a project,
 * or a set gathered by walking tree nodes. select feeds each root to collect, which dispatches to
 * collectDiagram and collectElement. These recurse into owners, sub-diagrams, fragments,
 * references and element-valued properties, and one VisitTracker and ReferenceFilter serve the
 * whole walk. The resolve methods turn reference text into diagrams, fragments or elements through
 * ModelLookup. The resulting selection exposes owner entries for export and membership tests for
 * diagrams and elements.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;

public class DiagramSelection {

	/**
	 * True only when built by the project constructor. In that mode diagrams, elements and roots
	 * are null, and the membership tests return true before touching them.
	 */
	private final boolean allDiagrams;
	private final DiagramOwner[] entries;
	private final Collection diagrams;
	private final Collection elements;
	private final LogicalViewNode[] roots;

	public DiagramSelection(ProjectContext selector) {
		allDiagrams = true;
		entries = ModelLookup.getDiagramEntries(selector);
		diagrams = null;
		elements = null;
		roots = null;
	}

	public DiagramSelection(Collection diagrams, Collection elements, LogicalViewNode[] roots) {
		allDiagrams = false;
		// toArray into a ContentNode[] requires every item of diagrams to be a ContentNode; each
		// entry pairs a diagram with the owner reported by its manager.
		ContentNode[] content = (ContentNode[]) diagrams.toArray(new ContentNode[diagrams.size()]);
		DiagramOwner[] entries = new DiagramOwner[content.length];
		for (int i = 0; i < content.length; i++) {
			final ContentNode diagram = content[i];
			entries[i] = new DiagramOwner(diagram, diagram.getManager().getOwner());
		}
		this.entries = entries;
		this.diagrams = diagrams;
		this.elements = elements;
		this.roots = roots;
	}

	public boolean isAll() {
		return allDiagrams;
	}

	public DiagramOwner[] getEntries() {
		return entries;
	}

	public boolean includesDiagram(ContentNode diagram) {
		if (allDiagrams) {
			return true;
		}
		return diagrams.contains(diagram);
	}

	public boolean includesElement(ModelElement element) {
		if (allDiagrams) {
			return true;
		}
		return elements.contains(element);
	}

	public LogicalViewNode[] getRoots() {
		return roots;
	}

	public static DiagramSelection select(ProjectContext selector, LogicalViewNode[] roots) {
		Collection diagrams = new ArrayList();
		Collection elements = new ArrayList();
		// Null roots give an empty selection rather than falling back to all diagrams.
		LogicalViewNode[] nodes = roots;
		if (nodes != null) {
			// One tracker and one filter serve every root, so an element reached from several
			// roots is processed once per visit kind.
			VisitTracker visitTracker = new VisitTracker();
			ReferenceFilter referenceFilter = new ReferenceFilter();
			for (int i = 0; i < nodes.length; ++i) {
				DiagramSelection.collect(nodes[i], diagrams, elements, selector, referenceFilter, visitTracker);
			}
		}

		return new DiagramSelection(diagrams, elements, roots);
	}

	/*
	 * Recursively traverses the subtree of the specified node, looking for
	 * elements and diagrams to publish. These elements and diagrams are added to
	 * the specified collections.
	 */
	private static void collect(LogicalViewNode node, Collection diagrams, Collection elements,
			ProjectContext selector, ReferenceFilter filter, VisitTracker tracker) {
		// Composite nodes add nothing themselves. Every node kind, this one included, still
		// reaches the child walk below when it has children.
		if (node instanceof CompositeNode) {
			// Composite nodes are only traversed for their children below.
		} else if (node instanceof ContentNode) {
			collectDiagram((ContentNode) node, diagrams, elements, selector, filter, tracker);
		} else if (node instanceof Document2) {
			Document2 fragment = (Document2) node;
			if (fragment.getDiagram() != null) {
				collectDiagram(fragment.getDiagram(), diagrams, elements, selector, filter,
						tracker);
			}
			if (fragment.getElement() != null) {
				collectElement(fragment.getElement(), diagrams, elements, selector, filter,
						tracker, false);
			}
		} else if (node instanceof ModelElement) {
			collectElement((ModelElement) node, diagrams, elements, selector, filter, tracker, false);
		}
		if (node instanceof NodeWithChildren) {
			NodeWithChildren composite = (NodeWithChildren) node;
			LogicalViewNode[] members = composite.getChildren();
			if (members != null) {
				for (int i = 0; i < members.length; ++i) {
					DiagramSelection.collect(members[i], diagrams, elements, selector, filter, tracker);
				}
			}
		}
	}

	private static void collectDiagram(ContentNode diagram, Collection diagrams, Collection elements,
			ProjectContext selector, ReferenceFilter filter, VisitTracker tracker) {
		// Diagrams are added before their owners and fragments are walked, so this check also ends
		// cycles between diagrams and elements.
		if (diagrams.contains(diagram)) {
			return;
		}

		String modelType = diagram.getModelType();
		// Unsupported model types are skipped entirely: they are not added, and their owner and
		// fragments are not walked.
		if (!DiagramKinds.isSupported(modelType)) {
			return;
		}

		diagrams.add(diagram);

		// Collect the element it is owned by, as package structure only:
		if (diagram.getOwnerElement() != null) {
			// The owner is visited as package structure only. It and its parent chain are
			// recorded, but its sub-diagrams, references and properties are not followed.
			collectElement(diagram.getOwnerElement(), diagrams, elements, selector,
					filter, tracker, true);
		}

		// Handle elements contained from this view:
		Document2[] fragments = diagram.getFragments();
		int count = fragments == null ? 0 : fragments.length;
		for (int i = 0; i < count; i++) {
			collectElement(fragments[i].getElement(), diagrams, elements,
					selector, filter, tracker, false);
		}
	}

	private static void collectElement(ModelElement element, Collection diagrams, Collection elements,
			ProjectContext selector, ReferenceFilter filter, VisitTracker tracker, boolean onlyPackageStructure) {
		if (element == null) {
			return;
		}
		// A package-only visit is skipped after a visit of either kind, but a full visit only
		// after an earlier full one. An element first reached as an owner can therefore later be
		// visited fully, and it is then added to elements a second time.
		if (tracker.wasVisited(element, onlyPackageStructure)) {
			return;
		}
		elements.add(element);
		tracker.markVisited(element, onlyPackageStructure);

		// Collect the owner of the element, as package structure only:
		if (element.getParent() != null) {
			// Parents are climbed package-only until the tracker or a null parent stops the climb.
			collectElement(element.getParent(), diagrams, elements, selector,
					filter, tracker, true);
		}

		// After processing only package structure, stop here:
		if (onlyPackageStructure) {
			return;
		}

		// Collect owned sub-views (which may have been considered package
		// entities above):
		ContentNode[] owned = element.toSubDiagramArray();
		int count = owned == null ? 0 : owned.length;
		for (int i = 0; i < count; i++) {
			collectDiagram(owned[i], diagrams, elements, selector, filter,
					tracker);
		}

		// Explicit references listed in the "references" property:
		ModelProperty propertyByName = element.getModelPropertyByName("references");
		if (propertyByName instanceof ElementListProperty) {
			ElementListProperty prop = (ElementListProperty) propertyByName;
			ModelElement[] toMetaModelElementArray = prop.getValue().toMetaModelElementArray();
			int count1 = toMetaModelElementArray == null ? 0 : toMetaModelElementArray.length;
			for (int i = 0; i < count1; i++) {
				// Every entry of the references list is cast to ReferenceEntry.
				ReferenceEntry reference = (ReferenceEntry) toMetaModelElementArray[i];
				// The kinds fall through: a reference is also resolved as each kind after its own.
				switch (reference.getKind()) {
					case 2: {
						ContentNode resolved = resolveDiagram(reference.getReference(), selector);
						if (resolved != null) {
							collectDiagram(resolved, diagrams,
									elements, selector, filter, tracker);
						}
					}
					//$FALL-THROUGH$
					case 4: {
						Document2 resolved = resolveFragment(reference.getReference(), selector);
						if (resolved != null) {
							if (resolved.getDiagram() != null) {
								collectDiagram(resolved.getDiagram(), diagrams,
										elements, selector, filter,
										tracker);
							}
							if (resolved.getElement() != null) {
								collectElement(resolved.getElement(), diagrams,
										elements, selector, filter,
										tracker, false);
							}
						}
					}
					//$FALL-THROUGH$
					case 5: {
						ModelElement resolved2 = resolveElement(reference.getReference(), selector);
						if (resolved2 != null) {
							collectElement(resolved2, diagrams,
									elements, selector, filter, tracker,
									false);
						}
						break;
					}
					default:
						break;
				}
			}
		}

		// Handle elements from properties:
		ModelProperty pp[] = element.toModelPropertyArray();
		if (pp != null) {
			for (ModelProperty property : pp) {
				if (property instanceof ElementProperty) {
					ElementProperty prop = (ElementProperty) property;
					ModelElement target = prop.getValue();
					if (target == null) {
						continue;
					}
					// Each non-null element-valued property is followed as a full visit before the
					// refersTo check.
					collectElement(target, diagrams, elements, selector,
							filter, tracker, false);

					// An element whose "refersTo" points to an external reference:
					// collect the diagrams whose subject is that reference.
					if ("refersTo".equals(property.getName()) && element instanceof ReferencingElement
							&& target instanceof ExternalReference) {
						// Every diagram of every project manager in the project is scanned. A
						// diagram is collected when its subject is the very same reference object,
						// compared by identity.
						ProjectManager2[] managers = ModelLookup.getProjectManagers(ModelLookup.getRoot(selector),
								selector, true);
						for (ProjectManager2 pm : managers) {
							ContentNode[] children = pm.getDiagrams();
							if (children == null) {
								continue;
							}
							for (ContentNode node : children) {
								if (node instanceof DiagramContainer
										&& ((DiagramContainer) node).getSubject(false) == target) {
									collectDiagram(node, diagrams, elements,
											selector, filter, tracker);
								}
							}
						}
					}
				} else if (property instanceof ElementListProperty) {
					ElementListProperty prop = (ElementListProperty) property;
					ModelElement[] children = prop.getValue().toMetaModelElementArray();
					int count1 = children == null ? 0 : children.length;
					if (count1 > 0) {
						for (int i = 0; i < count1; i++) {
							collectElement((ModelElement) children[i],
									diagrams, elements, selector, filter,
									tracker, false);
						}
					}
				} else if (property instanceof TextMetaModelElementProperty) {
					TextMetaModelElementProperty prop = (TextMetaModelElementProperty) property;
					Object value = prop.getValue();
					if (value instanceof ModelElement) {
						collectElement((ModelElement) value, diagrams,
								elements, selector, filter, tracker,
								false);
					}
				} else if (property instanceof ReadOnlyProperty) {
					// The filter decides, by element type and property name, which read-only texts
					// are diagram references; a null text, or a name that resolves to no diagram,
					// is skipped.
					if (!filter.accepts(element.getModelType(), property.getName())) {
						continue;
					}
					String name = property.getValueAsString();
					if (name == null) {
						continue;
					}
					ContentNode diagram = resolveDiagram(name, selector);
					if (diagram == null) {
						continue;
					}
					collectDiagram(diagram, diagrams, elements, selector,
							filter, tracker);
				}
			}
		}
	}

	/**
	 * Unqualified text is looked up as it stands. Qualified text is parsed and looked up by the
	 * parsed name, and a parse failure or an unresolved reference gives null instead of a lookup
	 * of the raw text. The two methods below follow the same steps for fragments and elements.
	 */
	private static ContentNode resolveDiagram(String text, ProjectContext selector) {
		if (!ReferenceParser.isQualified(text)) {
			return ModelLookup.findDiagram(text, selector);
		}
		ParsedReference ref = ReferenceParser.parse(text);
		if (ref == null || !ref.isResolved()) {
			return null;
		}
		return ModelLookup.findDiagram(ref.getName(), selector);
	}

	private static Document2 resolveFragment(String text, ProjectContext selector) {
		if (!ReferenceParser.isQualified(text)) {
			return ModelLookup.findFragment(text, selector);
		}
		ParsedReference ref = ReferenceParser.parse(text);
		if (ref == null || !ref.isResolved()) {
			return null;
		}
		return ModelLookup.findFragment(ref.getName(), selector);
	}

	private static ModelElement resolveElement(String text, ProjectContext selector) {
		if (!ReferenceParser.isQualified(text)) {
			return ModelLookup.findElement(text, selector);
		}
		ParsedReference ref = ReferenceParser.parse(text);
		if (ref == null || !ref.isResolved()) {
			return null;
		}
		return ModelLookup.findElement(ref.getName(), selector);
	}
}
