package app.ui;

import java.util.Iterator;

/**
 * ContainmentRelations
 *
 * Creates containment connectors for class and package nodes based on the
 * ModelElement parent-child tree.
 *
 * For a placed node, a connector from the node of its parent element is
 * created unless one already exists, and connectors to the nodes of its
 * child elements are created unless they already exist.
 */
public class ContainmentRelations extends RelationBase {

	/*+---------------------------------------------------------------------+*
	 * FIELDS                                                                 *
	 *+---------------------------------------------------------------------+*/

	/** Singleton instance. */
	private static ContainmentRelations ms_instance;

	/*+---------------------------------------------------------------------+*
	 * METHODS                                                                *
	 *+---------------------------------------------------------------------+*/

	/** Private constructor per singleton pattern. */
	private ContainmentRelations() {
	}

	/**
	 * Returns the singleton, binding it to a content node source.
	 *
	 * @param content  ContentNode to relate.
	 * @return  ContainmentRelations singleton instance.
	 */
	public static ContainmentRelations getInstance(RelationSource content) {
		// The instance is created lazily with no locking, so callers are expected to use it from a
		// single thread.
		if (ms_instance == null) {
			ms_instance = new ContainmentRelations();
		}

		// Every call rebinds the shared instance, so the source passed last applies to all holders
		// of the singleton.
		ms_instance.bind(content);

		return ms_instance;
	}

	/**
	 * Is the given ClassItem already on the end of a containment connector
	 * whose other end is the given parent element?
	 *
	 * @param cl  Node to check.
	 * @param parent  Model element that should be the container.
	 * @return  True if already connected; otherwise False.
	 */
	private boolean isContainedIn(ClassItem cl, ModelElement parent) {
		try {
			Connector[] links = ConnectorLookup.getIncoming(cl);

			// Any connector into this node whose source node belongs to the parent element counts,
			// whatever kind of connector it is.
			for (int ii = links.length - 1; ii >= 0; ii--) {
				if (links[ii].getSource().getElement() == parent) {
					return true;
				}
			}
		}
		catch (Exception ex) {
			// A failed lookup is logged and treated as not connected, which can lead to a
			// duplicate connector being added.
			Logger.log(ex);
		}

		return false;
	}

	/**
	 * Is the given PackageItem already on the end of a containment connector
	 * whose other end is the given parent element?
	 *
	 * @param pkg  Node to check.
	 * @param parent  Model element that should be the container.
	 * @return  True if already connected; otherwise False.
	 */
	private boolean isContainedIn(PackageItem pkg, ModelElement parent) {
		try {
			Connector[] links = ConnectorLookup.getIncoming(pkg);

			for (int ii = links.length - 1; ii >= 0; ii--) {
				if (links[ii].getSource().getElement() == parent) {
					return true;
				}
			}
		}
		catch (Exception ex) {
			Logger.log(ex);
		}

		return false;
	}

	/**
	 * Does the given package already have a connector leading to the given
	 * element?
	 *
	 * @param child  Element to check.
	 * @param pkg  Node to check.
	 * @return  True if the package already has a connector to the element.
	 */
	private boolean containsElement(ModelElement child, PackageItem pkg) {
		try {
			Connector[] links = ConnectorLookup.getOutgoing(pkg);

			for (int ii = links.length - 1; ii >= 0; ii--) {
				if (links[ii].getTarget().getElement() == child) {
					return true;
				}
			}
		}
		catch (Exception ex) {
			Logger.log(ex);
		}

		return false;
	}

	/**
	 * Does the given ClassItem already have a connector leading to the given
	 * element?
	 *
	 * @param child  Element to check.
	 * @param cl  Node to check.
	 * @return  True if the class item already has a connector to the element.
	 */
	private boolean containsElement(ModelElement child, ClassItem cl) {
		try {
			Connector[] links = ConnectorLookup.getOutgoing(cl);

			for (int ii = links.length - 1; ii >= 0; ii--) {
				if (links[ii].getTarget().getElement() == child) {
					return true;
				}
			}
		}
		catch (Exception ex) {
			Logger.log(ex);
		}

		return false;
	}

	/**
	 * Attach a containment connector from the node of the given parent
	 * element to the given package node.
	 *
	 * @param pkg  Package node being placed (the contained end).
	 * @param parent  Model element that should be the container.
	 * @param content  Diagram ContentNode to attach the connector to.
	 * @return  True if the connector was created.
	 */
	private boolean attach(
		PackageItem pkg,
		ModelElement parent,
		ContentNode content)
	{
		// The parent element's diagram node becomes the source end. The method returns false when
		// the parent has no node on the diagram.
		ConnectorEnd child = findEnd(parent);

		if (child == null) {
			return false;
		}

		// The connector is added as a child of the content before its ends are set, and the
		// content must not be null because it is used on the next lines.
		Connector link = newContainment(content);

		link.setSource(child);

		link.setTarget(pkg);

		content.addConnector(link);

		return true;
	}

	/**
	 * Attach a containment connector from the node of the given parent
	 * element to the given class item node.
	 *
	 * @param cl  ClassItem being placed (the contained end).
	 * @param parent  Model element that should be the container.
	 * @param content  Diagram ContentNode to attach the connector to.
	 * @return  True if the connector was created.
	 */
	private boolean attach(
		ClassItem cl,
		ModelElement parent,
		ContentNode content)
	{
		ConnectorEnd child = findEnd(parent);

		if (child == null) {
			return false;
		}

		Connector link = newContainment(content);

		link.setSource(child);

		link.setTarget(cl);

		content.addConnector(link);

		return true;
	}

	/**
	 * Attach a containment connector from the given package node to the
	 * node of the given child element.
	 *
	 * @param child  Element contained by the package.
	 * @param pkg  Package node already on the diagram.
	 * @param content  Diagram ContentNode to attach the connector to.
	 * @return  True if the connector was created.
	 */
	private boolean attachReverse(
		ModelElement child,
		PackageItem pkg,
		ContentNode content)
	{
		// Here the child element's node becomes the target end, so connectors always point from
		// container to contained.
		ConnectorEnd parent = findEnd(child);

		if (parent == null) {
			return false;
		}

		Connector link = newContainment(content);

		link.setSource(pkg);

		link.setTarget(parent);

		content.addConnector(link);

		return true;
	}

	/**
	 * Attach a containment connector from the given class item node to the
	 * node of the given child element.
	 *
	 * @param child  Element contained by the class.
	 * @param cl  ClassItem node already on the diagram.
	 * @param content  Diagram ContentNode to attach the connector to.
	 * @return  True if the connector was created.
	 */
	private boolean attachReverse(
		ModelElement child,
		ClassItem cl,
		ContentNode content)
	{
		ConnectorEnd parent = findEnd(child);

		if (parent == null) {
			return false;
		}

		Connector link = newContainment(content);

		link.setSource(cl);

		link.setTarget(parent);

		content.addConnector(link);

		return true;
	}

	/**
	 * Create a new Containment connector belonging to the given node.
	 *
	 * @param node  ContentNode to contain the connector, or null.
	 * @return  New connector.
	 */
	private Connector newContainment(ContentNode node) {
		// The cast assumes the registry builds a Connector for the "Containment" descriptor.
		Connector link =
			(Connector)ElementDescriptorRegistry.getInstance().create(
				"Containment");

		if (node != null) {
			node.addChild(link);
		}

		return link;
	}

	/**
	 * Ensure containment connectors exist between the given Class node and
	 * its parent model element as well as its child classes.
	 *
	 * @param cl  ClassItem that was just added.
	 * @param content  Diagram ContentNode being populated.
	 */
	public void refreshClassRelations(ClassItem cl, ContentNode content) {
		ModelElement element = cl.getElement();

		ModelElement parent = element.getParent();

		if (parent != null) {
			Document2 doc = cl.getDocument();
			// No parent connector is drawn when the parent is the element of the node's own
			// document, meaning the diagram already shows that container. A null document never
			// suppresses the connector.
			if ((doc == null) || ((doc != null) && (doc.getElement() != parent))) {
				if (!isContainedIn(cl, parent)) {
					attach(cl, parent, content);
				}
			}
		}

		// See if the class is a container for any classes and connect them.
		Iterator it = element.childIterator("Class");

		if (it != null) {
			while (it.hasNext()) {
				ModelElement child = (ModelElement)it.next();

				if (!containsElement(child, cl)) {
					attachReverse(child, cl, content);
				}
			}
		}
	}

	/**
	 * Ensure containment connectors exist between the given Package node
	 * and:
	 *
	 * <ul>
	 *   <li>Its containing parent.</li>
	 *   <li>Any child Packages.</li>
	 *   <li>Any child Classes.</li>
	 * </ul>
	 *
	 * @param pkg  PackageItem that was just added.
	 * @param content  Diagram ContentNode being populated.
	 */
	public void refreshPackageRelations(PackageItem pkg, ContentNode content) {
		ModelElement element = pkg.getElement();

		ModelElement parent = element.getParent();

		if (parent != null) {
			Document2 doc = pkg.getDocument();
			// This is the same document-owner check as for classes.
			if ((doc == null) || ((doc != null) && (doc.getElement() != parent))) {
				if (!isContainedIn(pkg, parent)) {
					attach(pkg, parent, content);
				}
			}
		}

		// See if the package is a container for any packages and connect them.
		Iterator it = element.childIterator("Package");

		if (it != null) {
			while (it.hasNext()) {
				ModelElement child = (ModelElement)it.next();

				if (!containsElement(child, pkg)) {
					attachReverse(child, pkg, content);
				}
			}
		}

		// See if the package is a container for any classes and connect them.
		it = element.childIterator("Class");

		if (it != null) {
			while (it.hasNext()) {
				ModelElement child = (ModelElement)it.next();

				if (!containsElement(child, pkg)) {
					attachReverse(child, pkg, content);
				}
			}
		}
	}

} // ContainmentRelations
