/*
 * Callback contract for reporting a change to an element or to a relation under a key, with a flag
 * for the direction of the change.
 */
package app.ui;

public interface ChangeListener {

	public void notifyChange(ReferenceIndex refIndex, 
			String key, ElementInfo info, boolean forwardDirection);
	
	public void notifyChange(ReferenceIndex refIndex, 
			String key, Relation info, boolean forwardDirection);
}
