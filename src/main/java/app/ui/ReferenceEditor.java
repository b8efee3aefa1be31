/*
 * Reference editor that records the editing editor's id under the property key "ref" for a model
 * reference.
 */
package app.ui;

public class ReferenceEditor extends AbstractReferenceEditor {

    @Override
    protected void addRefProperty(ModelEditor ed, ModelReference ref, PropertyMap props) {
        // The cast throws ClassCastException for an editor that is not an IdentifiedEditor.
        super.addProperty(ref, "ref", ((IdentifiedEditor) ed).getId(),
                props);
    }
}
