/*
 * Pairs a target element id with the relation name that reached it.
 */
package app.ui;

public class RelatedElement {
	public final String relationName;
	public final String targetId;
	public RelatedElement(String relationName, String targetId) {
		this.relationName = relationName;
		this.targetId = targetId;
	}
}
