/*
 * Forwards each change straight to the edges the reference index finds for the key, asking the
 * builder to attach an element label or a link label to each of those edges.
 */
package app.ui;

public class DirectChangeListener implements ChangeListener {
	
	final RelationshipBuilder registry;
	
	public DirectChangeListener(RelationshipBuilder registry) {
		this.registry = registry;
	}
	
	public void notifyChange(ReferenceIndex refIndex, String key,
			ElementInfo info, boolean forwardDirection) {		
		DiagramEdge[] edges = refIndex.findTargets(key);
		// A null result from findTargets means no edges, so nothing is attached.
		if(edges != null) {
			for(DiagramEdge edge : edges) {
				// The flag is true when the index's strictness matches the direction; for example,
				// a strict index with a forward change gives true, and a strict index with a
				// backward change gives false.
				registry.attachLabel(edge, info, refIndex.isStrict() == forwardDirection);
			}
		}
	}

	public void notifyChange(ReferenceIndex refIndex, String key,
			Relation info, boolean forwardDirection) {		
		DiagramEdge[] edges = refIndex.findTargets(key);
		if(edges != null) {
			for(DiagramEdge edge : edges) {
				registry.attachLinkLabel(edge, info, refIndex.isStrict() == forwardDirection);
			}
		}
	}
}
