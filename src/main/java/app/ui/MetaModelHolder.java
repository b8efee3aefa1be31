/*
 * Lets a plugin model element be bound to the meta element it mirrors and return that meta element
 * later.
 */
package app.ui;

public interface MetaModelHolder {
    public void setModel(MetaElement me);

    public MetaElement getModel();
}
