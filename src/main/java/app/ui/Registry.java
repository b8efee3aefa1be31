package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * The pages of a publishing run: each published diagram's, and the element pages still to be
 * written or written (their locations).
 */
public class Registry {
    private final ProjectExporter publisher;

    private final LinkResolver links = new LinkResolver();

    private final Collection locations = new ArrayList();

    public Registry(ProjectExporter publisher) {
        this.publisher = publisher;
    }

    /**
     * The element's page, registered on first call.
     */
    public NodeLocation register(ModelElement element) {
        // Linear search by identity, so each call costs one pass over the locations and an element
        // is registered only once.
        NodeLocation location = findLocation(element);
        if (location == null) {
            // The URL is resolved once, as relative, when the element is first registered.
            location = new NodeLocation(element, links.resolveLink(element, true).getUrl());
            locations.add(location);
        }
        return location;
    }

    public NodeLocation findLocation(ModelElement element) {
        for (Iterator i = locations.iterator(); i.hasNext();) {
            NodeLocation location = (NodeLocation) i.next();
            if (location.getNode() == element) {
                return location;
            }
        }
        return null;
    }

    /**
     * The element pages' locations, the registry's own collection.
     */
    public Collection getLocations() {
        // Changes to this collection change the registry.
        return locations;
    }

    /**
     * The link to the diagram's page; null when it was not published.
     */
    public Link getLink(ContentNode diagram, boolean relative) {
        // A diagram the publisher has no result for has no link. Each call builds a new Link.
        return publisher.getResult(diagram, false) == null ? null : new Link(links.resolveLink(diagram, relative).getUrl());
    }
}
