/*
 * Forwards changes of an instance's classifier collection to its owning
 * InstanceSpecificationListener. After any change, removal or addition it refreshes the label text
 * and the classifier figure, and it moves the shared classifier property listener onto added
 * classifiers and off removed ones.
 */
package app.ui;

class ClassifierCollectionListener implements MetaModelElementCollectionListener {
    final InstanceSpecificationListener listener;

    ClassifierCollectionListener(final InstanceSpecificationListener instanceSpecificationListener) {
        listener = instanceSpecificationListener;
    }

    @Override
    public void collectionChanged(final MetaModelElementCollection source) {
        listener.updateLabel();
        listener.updateFigure();
    }

    @Override
    public void elementRemoved(final MetaModelElementCollection source, final MetaModelElement oldElem) {
        // Detaches the shared classifier property listener so that a removed classifier no longer
        // updates this instance's label.
        oldElem.removePropertyChangeListener(listener.classifierPropertyListener);
        listener.updateLabel();
        listener.updateFigure();
    }

    @Override
    public void elementAdded(final MetaModelElementCollection source, final MetaModelElement newElem) {
        listener.updateLabel();
        // The getter is used here because it creates the listener when the instance had no
        // classifiers at attach time.
        newElem.addPropertyChangeListener(listener.getClassifierPropertyListener());
        listener.updateFigure();
    }
}
