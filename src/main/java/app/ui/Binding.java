/*
 * Holds one immutable binding: the notifier that created it, the bound key and an optional role
 * string.
 */
package app.ui;

class Binding {
	
	final ShapeRelationNotifier owner;
	
	public final String key;
	
	public final String role;

	public Binding(ShapeRelationNotifier owner,	String key, String role) {
		this.owner = owner;
		this.key = key;
		this.role = role;
	}
}
