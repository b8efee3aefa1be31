/*
 * Holds one reached relation end, as a loaded element or as a reference with its owning session,
 * plus the relation type and the label carried from an earlier hop.
 */
package app.ui;

class PendingRelation {
	public final ModelElement element;
	public final ElementRef elementRef;
	public final ModelSession owner;
	public final String modelType;
	public final String label;

	public PendingRelation(ModelElement element, String modelType, String label) {
		this.element = element;
		this.elementRef = null;
		this.owner = null;
		this.modelType = modelType;
		this.label = label;
	}

	public PendingRelation(ElementRef elementRef, ModelSession model, String modelType, String label) {
		this.elementRef = elementRef;
		this.owner = model;
		this.element = null;
		this.modelType = modelType;
		this.label = label;
	}
}
