package app.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Follows the model element a view shows: a change of its name or nickname asks the subclass to
 * update the view.
 */
public abstract class AbstractModelListener implements PropertyChangeListener {

    private SvgBaseView presenter;

    private MetaModelElement model;

    protected AbstractModelListener(SvgBaseView presenter) {
        this.presenter = presenter;
    }

    public SvgBaseView getPresenter() {
        return presenter;
    }

    public void attachModel(MetaModelElement element) {
        model = element;
        // dispose removes this listener only from the element attached last.
        element.addPropertyChangeListener(this);
    }

    public void propertyChange(PropertyChangeEvent pce) {
        onPropertyChange(pce);
    }

    protected void onPropertyChange(PropertyChangeEvent pce) {
        String name = pce.getPropertyName();
        // Any other property is ignored; name changes always report that linked views are not
        // affected.
        if ("name".equals(name) || "nickname".equals(name)) {
            notifyChanged(false);
        }
    }

    /**
     * Updates the view; mayBeLinked tells that views of related elements may have changed too.
     */
    public abstract void onChange(boolean mayBeLinked);

    protected void notifyChanged(boolean mayBeLinked) {
        onChange(mayBeLinked);
    }

    /**
     * Stops following the model element.
     */
    protected void dispose() {
        if (model != null) {
            model.removePropertyChangeListener(this);
            model = null;
        }
        // getPresenter returns null after this.
        presenter = null;
    }
}
