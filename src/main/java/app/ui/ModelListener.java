/*
 * Listener that ignores element-level events and refreshes action state through ActionUpdater only
 * when the whole model changes.
 */
package app.ui;

class ModelListener implements ModelChangeListener {
    private ModelListener() {
    }

    @Override
    public void elementChanged(ModelEvent event) {

    }

    @Override
    public void elementAdded(ModelEvent event) {

    }

    @Override
    public void elementRemoved(ModelEvent event) {

    }

    @Override
    public void elementMoved(ModelEvent event) {

    }

    @Override
    public void modelChanged(ModelEvent event) {
        ActionUpdater.getInstance().update();
    }

    /**
     * The token is not read; TopComponentManager passes null.
     */
    ModelListener(AccessToken token) {
        this();
    }
}
