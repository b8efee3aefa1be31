package app.ui;

/**
 * A specification dialog's definition as the association-end pages build it: the same as a
 * SpecDialog under other setter names (its key is the dialog's name, its name the dialog's id,
 * its element type the dialog's tree label).
 */
public class PropertyPane extends SpecDialog {

    public void setKey(String key) {
        // This calls SpecDialog's setName directly, because this class's own setName sets the id
        // instead.
        super.setName(key);
    }

    public void setName(String name) {
        setId(name);
    }

    public void setElementType(String elementType) {
        setTreeLabel(elementType);
    }
}
