/*
 * Builds a graph of elements linked by the relation types in RelationTypes, then draws that graph
 * as a new business process diagram with a reachability highlight. addElement seeds a node, and
 * addNode expands it depth-first: it gathers LinkSpecs through collectRelations or
 * collectFromProperty, filters them with isValidLink, and stores each node's sorted LinkEntry
 * array in the shared nodes map. showDiagram should run after all addElement calls. It creates one
 * task per node and one sequence flow per link, and uses findReachable to give
 * SelectionHighlighter, for each node, the shapes to outline.
 */
package app.ui;

import com.vp.plugin.ApplicationManager;
import com.vp.plugin.DiagramManager;
import com.vp.plugin.diagram.IConnectorUIModel;
import com.vp.plugin.diagram.IDiagramElement;
import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.diagram.IShapeUIModel;
import com.vp.plugin.model.IBPSequenceFlow;
import com.vp.plugin.model.IBPTask;
import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.IProject;
import com.vp.plugin.model.factory.IModelElementFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DiagramBuilder implements RelationSource {

	/**
	 * Looks up elements that are known only by address and session.
	 */
	private final ModelAccess repository;
	/**
	 * Maps element id or address key to its NodeEntry. Every link target is inserted here too, so
	 * each LinkEntry target has a key in this map.
	 */
	private final Map nodes = new HashMap();
	/**
	 * Decides which relation types are followed; a type's index is also its link sort order and
	 * walk depth.
	 */
	public final RelationTypes relationTypes = new RelationTypes();

	public DiagramBuilder(ModelAccess repository) {
		this.repository = repository;
	}

	/**
	 * The early return makes an id that was already added, or already reached through another
	 * element's relations, a no-op. The proxy is resolved first so a loaded element is read
	 * directly.
	 */
	public void addElement(MatrixItem item) {
		if (nodes.containsKey(item.getId()))
			return;

		final MatrixItem resolved = (MatrixItem) resolveProxy(item);

		final NodeEntry entry = new NodeEntry(resolved.getId());
		if (resolved instanceof ModelItem) {
			addNode(new PendingNode(entry, (ModelItem) resolved));
		} else {
			addNode(new PendingNode(entry, new ElementAddress(resolved.getAddress()),
					ModelAccess.sessionOf(resolved)));
		}
	}

	/**
	 * The node is registered before its relations are read, so a relation pointing back at it
	 * reuses this entry instead of expanding it again.
	 */
	private void addNode(PendingNode spec) {
		final NodeEntry entry = spec.node;
		nodes.put(spec.id, entry);
		final Collection children = new ArrayList();
		// A resolved element is read through its lazy relationship arrays; an unresolved one is
		// read through the repository's relationship properties.
		if (spec.element != null) {
			if (spec.element instanceof ModelObject) {
				final ModelObject element = (ModelObject) spec.element;
				collectRelations(element.r_getLazyFromSimpleRelationships(), children, element.getModelType(), element.getId(), true);
				collectRelations(element.r_getLazyToSimpleRelationships(), children, element.getModelType(), element.getId(), false);
			}
		} else {
			final ElementInfo info = repository.findInfo(spec.proxy, spec.info);
			if (info != null) {
				final ModelSession session = repository.sessionOf(info);
				collectFromProperty(session, info.property("FromSimpleRelationships"),
						children, info.getType(), info.getName(), true);
				collectFromProperty(session, info.property("ToSimpleRelationships"),
						children, info.getType(), info.getName(), false);
			}
		}
		// A node with no accepted relations keeps null links, and showDiagram draws it
		// transparent.
		if (children.size() <= 0)
			return;
		// Newly discovered targets to expand; this local shadows the field, so the shared map is
		// reached as this.nodes.
		final Collection nodes = new ArrayList();
		final LinkEntry[] lnx = new LinkEntry[children.size()];
		int idx = 0;
		for (final Iterator iterator = children.iterator(); iterator.hasNext();) {
			final LinkSpec child = (LinkSpec) iterator.next();
			NodeEntry node = (NodeEntry) this.nodes.get(child.targetId);
			// A target without an entry gets one now and is queued; a known target reuses its
			// entry, which is how cycles stop.
			if (node == null) {
				node = new NodeEntry(child.targetId);
				this.nodes.put(child.targetId, node);
				if (child.targetElement != null)
					nodes.add(new PendingNode(node, child.targetElement));
				else
					nodes.add(new PendingNode(node, child.targetProxy, child.targetInfo));
			}
			lnx[idx] = new LinkEntry(child.type, child.order, node);
			++idx;
		}
		// Links are sorted by ascending type index, for example ArchiMateAssociation (0) before
		// ArchiMateComposition (6); showDiagram numbers flows in this order.
		if (lnx.length > 1)
			Arrays.sort(lnx);
		entry.setLinks(lnx);
		for (final Iterator i = nodes.iterator(); i.hasNext();) {
			final PendingNode node = (PendingNode) i.next();
			// Checked again because an earlier recursive call in this loop may already have filled
			// in the node's links.
			if (node.node.getLinks() != null)
				continue;
			addNode(node);
		}
	}

	/**
	 * Null arrays and null entries are skipped. Resolved Relations are checked directly, and
	 * anything else is looked up by address.
	 */
	private void collectRelations(ModelLink[] links, Collection result, String elementType,
			String elementId, boolean outgoing) {
		if (links == null)
			return;
		for (final ModelLink raw : links) {
			if (raw == null)
				continue;
			final ModelLink link = resolveProxy(raw);
			if (link instanceof Relation)
				collectRelation((Relation) link, result, elementType, elementId, outgoing);
			else
				collectFromReference(ModelAccess.sessionOf(link), new ElementAddress(link.getAddress()),
						result, elementType, elementId, outgoing);
		}
	}

	private void collectRelation(Relation relation, Collection result, String elementType,
			String elementId, boolean outgoing) {
		final String relationType = relation.getModelType();
		// For example, ArchiMateUsedBy gives order 2, while a type missing from the index gives -1
		// and the relation is dropped.
		final int order = relationTypes.indexOf(relationType);
		if (order <= -1)
			return;
		if (!matchesRelation(relation, elementType, elementId))
			return;
		// The far end depends on direction: "to" when outgoing, "from" otherwise. A relation with
		// no far end is ignored.
		final MatrixItem proxy = outgoing ? relation.getToModelProxy() : relation.getFromModelProxy();
		if (proxy == null)
			return;
		final MatrixItem target = (MatrixItem) resolveProxy((ModelLink) proxy);
		if (target instanceof ModelItem)
			result.add(new LinkSpec(relation.getModelType(), order, (ModelItem) target));
		else
			result.add(new LinkSpec(relation.getModelType(), order,
					new ElementAddress(target.getAddress()), ModelAccess.sessionOf(target)));
	}

	private void collectFromProperty(ModelSession session, ElementProperty property, Collection result,
			String elementType, String elementId, boolean outgoing) {
		if ((property != null) && property.isSet()) {
			final ElementAddress[] targets = property.addresses();
			if (targets == null)
				return;
			for (final ElementAddress target : targets)
				collectFromReference(session, target, result, elementType, elementId, outgoing);
		}
	}

	/**
	 * Same filtering as collectRelation, but the type, the ends and the far end are read from
	 * repository properties rather than from a loaded Relation.
	 */
	private void collectFromReference(ModelSession session, ElementAddress address, Collection result,
			String elementType, String elementId, boolean outgoing) {
		final ElementInfo info = repository.findInfo(address, session);
		if (info == null)
			return;
		final int order = relationTypes.indexOf(info.getType());
		if (order <= -1)
			return;
		if (!matchesModel(info, elementType, elementId))
			return;
		final ElementProperty property = info.property(outgoing ? "toModel" : "fromModel");
		if (property != null && property.isSet())
			result.add(new LinkSpec(info.getType(), order, property.target(), repository.sessionOf(info)));
	}

	/**
	 * Missing ends leave null types, which isValidLink rejects. The ids here are element ids,
	 * matching the id addNode passes for loaded elements.
	 */
	private boolean matchesRelation(Relation relation, String elementType, String elementId) {
		final String relationType = relation.getModelType();
		String fromType = null;
		String fromId = null;
		String toType = null;
		String toId = null;
		if (relation.getFromModelProxy() != null) {
			fromType = relation.getFromModelProxy().getModelType();
			fromId = relation.getFromModelProxy().getId();
		}
		if (relation.getToModelProxy() != null) {
			toType = relation.getToModelProxy().getModelType();
			toId = relation.getToModelProxy().getId();
		}
		return isValidLink(relationType, fromType, toType, elementType, fromId, toId, elementId);
	}

	/**
	 * Uses names as ids, matching the name addNode passes on its repository path.
	 */
	private boolean matchesModel(ElementInfo info, String elementType, String elementId) {
		final String relationType = info.getType();
		String fromType = null;
		String fromId = null;
		String toType = null;
		String toId = null;

		ElementProperty fromProperty = info.property("fromModel");
		if ((fromProperty != null) && fromProperty.isSet()) {
			final ElementAddress fromAddr = fromProperty.target();
			if (fromAddr != null) {
				final ElementInfo fromInfo = repository.findInfo(fromAddr, repository.sessionOf(info));
				if (fromInfo != null) {
					fromType = fromInfo.getType();
					fromId = fromInfo.getName();
				}
			}
		}
		fromProperty = info.property("toModel");
		if ((fromProperty != null) && fromProperty.isSet()) {
			final ElementAddress toAddr = fromProperty.target();
			if (toAddr != null) {
				final ElementInfo toInfo = repository.findInfo(toAddr, repository.sessionOf(info));
				if (toInfo != null) {
					toType = toInfo.getType();
					toId = toInfo.getName();
				}
			}
		}
		return isValidLink(relationType, fromType, toType, elementType, fromId, toId, elementId);
	}

	/**
	 * Accepts a relation when the element is at the end the registry allows. Example: if the map
	 * for the type gives A→[B], a relation A→B is accepted when the element is the B end. From the
	 * A end it is accepted only by the reverse test below.
	 */
	private boolean isValidLink(String relationType, String fromType, String toType, String elementType,
			String fromId, String toId, String elementId) {
		if ((relationType == null) || (fromType == null) || (toType == null))
			return false;
		final Map typeLinks = relationTypes.getRelationsFor(relationType);
		if (typeLinks == null)
			return false;
		boolean valid = false;
		boolean forward = false;
		final Collection links = ((Collection) typeLinks.get(fromType));
		if ((links != null) && links.contains(toType)) {
			if (elementId.equals(toId))
				return true;
			forward = true;
		}
		// The reverse test runs when the forward direction is not allowed. It always runs for
		// ArchiMateAssignment, ArchiMateAssociation and ArchiMateAccess, so those also match from
		// their source end.
		if (!forward
				|| ("ArchiMateAssignment".equals(relationType) || "ArchiMateAssociation".equals(relationType) || "ArchiMateAccess"
						.equals(relationType))) {
			final Collection reverseLinks = ((Collection) typeLinks.get(toType));
			if ((reverseLinks != null) && reverseLinks.contains(fromType) && elementId.equals(fromId))
				return true;
		}
		return valid;
	}

	public void showDiagram() {
		final String[] keys = (String[]) nodes.keySet().toArray(
				new String[nodes.keySet().size()]);
		// Sorting the keys gives a deterministic order for creating shapes and connectors.
		Arrays.sort(keys);

		Logger.info(">>> SHOW DEBUG: " + keys.length);

		final DiagramManager diagramManager = ApplicationManager.instance().getDiagramManager();
		final IModelElementFactory modelFactory = IModelElementFactory.instance();
		final IProject project = ApplicationManager.instance().getProjectManager().getProject();
		final IDiagramUIModel diagram = diagramManager.createDiagram("BusinessProcessDiagram");
		diagram.setConnectorStyle(1);

		final Map elements = new HashMap();

		IShapeUIModel shape;
		IBPTask task;
		for (final String key : keys) {
			task = modelFactory.createBPTask();
			shape = (IShapeUIModel) diagramManager.createDiagramElement(diagram, task);
			shape.setRequestResetCaption(true);
			elements.put(key, shape);
			final IModelElement element = project.getModelElementById(key);
			// Each task takes its name from the project element, with the master view's bounds or
			// an automatic fit size; ids with no project element are named "Unknown...".
			if (element != null) {
				task.setName(element.getName());
				final IDiagramElement view = element.getMasterView();
				if (view != null)
					shape.setBounds(view.getX(), view.getY(), view.getWidth(), view.getHeight());
				else
					shape.setRequestFitSize(true);
			} else {
				task.setName("Unknown...");
			}
		}

		final Map highlights = new HashMap();

		NodeEntry entry;
		LinkEntry[] lnx;
		for (final String key : keys) {
			entry = (NodeEntry) nodes.get(key);
			shape = (IShapeUIModel) elements.get(key);
			int idx = 0;
			lnx = entry.getLinks();
			// Nodes without links get a fully transparent fill instead of connectors.
			if ((lnx != null) && (lnx.length > 0)) {
				for (final LinkEntry link : entry.getLinks()) {
					// Numbering is 1-based in sorted link order, so the third link becomes "[3] "
					// plus its type name.
					idx++;
					final IShapeUIModel recipient = (IShapeUIModel) elements.get(link.target.id);

					final IBPSequenceFlow flow = modelFactory.createBPSequenceFlow();
					// Each flow runs from the linked node's shape into this node's shape. Every
					// link target was put in nodes, so it has a shape.
					flow.setFrom(recipient.getModelElement());
					flow.setTo(shape.getModelElement());
					flow.setName("[" + idx + "] " + link.label);

					final IConnectorUIModel con = (IConnectorUIModel) diagramManager.createConnector(diagram,
							flow, recipient, shape, null);
					con.setRequestResetCaption(true);
				}
			} else
				shape.getFillColor().setTransparency(100);
			final PageMap pm = findReachable(entry.id);
			if (pm != null) {
				final Collection lx = new ArrayList();
				for (String pageId : pm.getPageIds()) {
					final PageInfo pi = pm.getPage(pageId);
					lx.add((IShapeUIModel) elements.get(pageId));
				}
				// Keyed by shape id, which is the id SelectionHighlighter reads from the selected
				// elements.
				highlights.put(shape.getId(), lx.toArray(new IShapeUIModel[lx.size()]));
			}
		}

		diagram.addDiagramListener(new SelectionHighlighter(this, highlights));

		diagramManager.openDiagram(diagram);
	}

	/**
	 * Only non-ModelItem links are resolved, through their session by address. If there is no
	 * session or no match, the argument is returned unchanged.
	 */
	public static ModelLink resolveProxy(ModelLink link) {
		if (!(link instanceof ModelItem)) {
			final ModelSession session = ModelAccess.sessionOf(link);
			if (session != null) {
				final ModelLink linked = session.resolve(link.getAddress());
				if (linked != null)
					link = linked;
			}
		}
		return link;
	}

	/**
	 * Returns null for an id that was never added. The start id is placed on the path, so it is
	 * never recorded as reachable from itself.
	 */
	public PageMap findReachable(String elementId) {
		final NodeEntry entry = (NodeEntry) nodes.get(elementId);
		if (entry != null) {
			final PageMap results = new PageMap();
			final int maxDepth = Integer.MAX_VALUE;
			final Collection path = new ArrayList();
			path.add(entry.id);
			walkPath(entry, results, maxDepth, null, path);
			return results;
		}
		return null;
	}

	/**
	 * Visits every simple path from the node. The recorded depth is the smallest link order along
	 * the path, and the label is the link that set it.
	 */
	private void walkPath(NodeEntry node, PageMap results, int depth, String label, Collection path) {
		LinkEntry[] lnx = node.getLinks();
		if (lnx == null)
			return;
		int diff = 0;
		for (final LinkEntry link : lnx) {
			Collection lx;
			if (!path.contains(link.target.id)) {
				String nextLabel;
				// Example: from the start at MAX_VALUE, an order-4 link gives depth 4 with its own
				// label. A following order-2 link gives depth 2 with its label, and a later
				// order-5 link keeps depth 2 and the order-2 label.
				if (depth < link.order) {
					diff = depth;
					nextLabel = label;
				} else {
					diff = link.order;
					nextLabel = link.label;
				}
				// A target is overwritten only when this path reaches a strictly smaller depth, so
				// each target keeps its minimum over the paths explored.
				if (!results.isWithinDepth(link.target.id, diff))
					results.put(link.target.id, nextLabel, diff);
				(lx = new ArrayList(path)).add(link.target.id);
				walkPath(link.target, results, diff, nextLabel, lx);
			}
		}
	}
}
