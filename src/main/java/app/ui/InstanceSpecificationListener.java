/*
 * Keeps an instance specification figure in step with its model element. It hangs listeners on the
 * element's specification, its classifiers and their stereotype collections, its slots, each
 * slot's feature and values, and any element a value refers to. attachModel walks the element once
 * to register these listeners and then refreshes the specification, slots, label and classifier
 * figure; later property events move the listeners from the old object to the new one. Each kind
 * of listener is one shared instance, created lazily by its getter and kept in a field, so adding
 * and removing always use the same object. The small helper listener classes call back into the
 * package-visible methods here, and dispose removes what attach added.
 */
package app.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;

public class InstanceSpecificationListener extends AbstractModelListener {
    private PropertyChangeListener specificationListener;
    private PropertyChangeListener valueNameListener;
    /**
     * The package-visible listener fields are read directly by the helper listener classes when
     * they remove listeners. Each one stays null until its getter first runs.
     */
    PropertyChangeListener classifierPropertyListener;
    private MetaModelElementCollectionListener classifierCollectionListener;
    private MetaModelElementCollectionListener slotCollectionListener;
    private PropertyChangeListener slotPropertyListener;
    PropertyChangeListener featurePropertyListener;
    private MetaModelElementCollectionListener stereotypeCollectionListener;
    MetaModelElementCollectionListener valuesCollectionListener;
    PropertyChangeListener valueSlotPropertyListener;
    PropertyChangeListener valueNamePropertyListener;

    public InstanceSpecificationListener(final SvgBaseView view) {
        super(view);
    }

    @Override
    public void attachModel(final MetaModelElement element) {
        // The base class is attached first, before the specification, classifiers and slots are
        // inspected.
        super.attachModel(element);
        // listen to specification
        MetaModelElement specification = element.getModelPropertyAsCompositeMetaModelElement("specification");
        if (specification != null) {
            listenToSpecification(specification);
        }
        MetaModelElementCollection classifiers = element.getModelPropertyAsMetaModelElementCollection("classifiers");
        if (classifiers != null) {
            addClassifiers(classifiers);
        }
        MetaModelElementCollection slots = element.getModelPropertyAsCompositeMetaModelElementCollection("slots");
        if (slots != null) {
            listenToSlots(slots);
        }

        // The presenter is refreshed only after every listener is in place, so that the first
        // drawing matches the element as it was attached.
        InstanceSpecificationPresentation presentation = (InstanceSpecificationPresentation) getPresenter();
        presentation.refreshSpecification();
        presentation.refreshSlots();
        updateLabel();
        presentation.refreshClassifiers();
    }

    /**
     * Puts the shared property listener on each current classifier and the collection listener on
     * the collection itself. The collection listener is added even when the collection is empty,
     * so classifiers added later still reach ClassifierCollectionListener.
     */
    private void addClassifiers(final MetaModelElementCollection classifiers) {
        Iterator<MetaModelElement> itr = classifiers.metaModelElementIterator();
        if (itr != null && itr.hasNext()) {
            // listenToClassifier reads the field directly, so the getter has to run first to
            // create the listener. This happens only when at least one classifier exists.
            getClassifierPropertyListener();
            while (itr.hasNext()) {
                listenToClassifier(itr.next());
            }
        }
        classifiers.addMetaModelElementCollectionListener(getClassifierCollectionListener());
    }

    /**
     * Besides the classifier's own properties, its stereotype collection is watched, so that
     * stereotype changes reach notifyChanged through StereotypeCollectionListener.
     */
    private void listenToClassifier(final MetaModelElement classifier) {
        classifier.addPropertyChangeListener(classifierPropertyListener);
        MetaModelElementCollection stereotypes = classifier.getModelPropertyAsMetaModelElementCollection("stereotypes");
        if (stereotypes != null) {
            listenToStereotypes(stereotypes);
        }
    }

    private MetaModelElementCollectionListener getClassifierCollectionListener() {
        if (classifierCollectionListener == null) {
            classifierCollectionListener = new ClassifierCollectionListener(this);
        }
        return classifierCollectionListener;
    }

    /**
     * Called by ClassifierCollectionListener after classifiers are added, removed or changed.
     */
    final void updateFigure() {
        ((InstanceSpecificationPresentation) getPresenter()).refreshClassifiers();
    }

    /**
     * Package-visible so that ClassifierCollectionListener can hand the same instance to newly
     * added classifiers.
     */
    final PropertyChangeListener getClassifierPropertyListener() {
        if (classifierPropertyListener == null) {
            classifierPropertyListener = new ClassifierPropertyListener(this);
        }
        return classifierPropertyListener;
    }

    /**
     * Routes by property name. A name or nickname change rebuilds the label; active matters only
     * for the first classifier; a stereotypes change moves the stereotype collection listener from
     * the old collection to the new one. Other properties are ignored.
     */
    void onClassifierPropertyChange(final PropertyChangeEvent pce) {
        String propertyName = pce.getPropertyName();
        if ("name".equals(propertyName) || "nickname".equals(propertyName)) {
            updateLabel();
        } else if ("active".equals(propertyName)) {
            SvgBaseView presenter = getPresenter();
            // Only the classifier at index 0 drives the active-class drawing, so an active change
            // on a second classifier does nothing.
            MetaModelElement firstClassifier = ((MetaModelElementHolder) presenter.getModelElement()).getClassifiers().getMetaModelElementAt(0);
            if (firstClassifier == pce.getSource()) {
                ((InstanceSpecificationPresentation) presenter).classifierActiveChanged(firstClassifier);
            }
        } else if ("stereotypes".equals(propertyName)) {
            MetaModelElementCollection oldCo = (MetaModelElementCollection) pce.getOldValue();
            if (oldCo != null) {
                stopListeningStereotypes(oldCo);
            }
            MetaModelElementCollection newCo = (MetaModelElementCollection) pce.getNewValue();
            if (newCo != null) {
                listenToStereotypes(newCo);
            }
        }
    }

    /**
     * Every stereotype collection gets the same lazily created listener instance.
     */
    private void listenToStereotypes(final MetaModelElementCollection co) {
        co.addMetaModelElementCollectionListener(getStereotypeCollectionListener());
    }

    private MetaModelElementCollectionListener getStereotypeCollectionListener() {
        if (stereotypeCollectionListener == null) {
            stereotypeCollectionListener = new StereotypeCollectionListener(this);
        }
        return stereotypeCollectionListener;
    }

    /**
     * Removes the instance held in the field, which is the one that listenToStereotypes added.
     */
    private void stopListeningStereotypes(final MetaModelElementCollection co) {
        co.removeMetaModelElementCollectionListener(stereotypeCollectionListener);
    }

    /**
     * A general model change only rebuilds the label text.
     */
    @Override
    public void onChange(final boolean mayBeLinked) {
        updateLabel();
    }

    /**
     * Builds the label from the nickname, then " : " and each classifier's syntax joined by ", ".
     * For nickname a and classifiers with syntax A and B the label is "a : A, B". With no nickname
     * it is " : A, B", and with no classifiers it is just "a".
     */
    final void updateLabel() {
        SvgBaseView view = getPresenter();
        MetaModelElement element = view.getModelElement();
        // With no model element, the label is left unchanged.
        if (element != null) {
            StringBuffer name = new StringBuffer();
            String instName = element.getNickname();
            if (instName != null) {
                name.append(instName);
            }
            MetaModelElementCollection classifiers = element.getModelPropertyAsMetaModelElementCollection("classifiers");
            if (classifiers != null) {
                Iterator<MetaModelElement> itr = classifiers.metaModelElementIterator();
                // The " : " separator is written only when at least one classifier exists.
                if (itr != null && itr.hasNext()) {
                    name.append(" : ");
                    boolean first = true;
                    while (itr.hasNext()) {
                        if (first) {
                            first = false;
                        } else {
                            name.append(", ");
                        }
                        // A classifier whose syntax is null adds no text, but the ", " before it
                        // is still written.
                        String clSyntax = ModelUtil.getSyntax(itr.next(), false, false);
                        if (clSyntax != null) {
                            // The ¶ character in classifier syntax becomes a real line break in
                            // the label.
                            name.append(clSyntax.replace('¶', '\n'));
                        }
                    }
                }
            }

            LabelFigure text = (LabelFigure) view.getTextFigure();
            // The view formats the text, and the layout is then redone so the figure follows the
            // new label.
            text.setText(view.formatLabel(name.toString()));
            view.doLayout();
        }
    }

    /**
     * The specification's value property may refer to another model element. In that case that
     * element is also watched, so its name changes reach ValueNameListener.
     */
    private void listenToSpecification(final MetaModelElement specification) {
        specification.addPropertyChangeListener(getSpecificationListener());
        // The value property must be a TextMetaModelElementProperty, or this cast throws
        // ClassCastException.
        TextMetaModelElementProperty prop = (TextMetaModelElementProperty) specification.getModelPropertyByName("value");
        if (prop.isMetaModelElement()) {
            prop.getMetaModelElementValue().addPropertyChangeListener(getValueNameListener());
        }
    }

    private PropertyChangeListener getValueNameListener() {
        if (valueNameListener == null) {
            valueNameListener = new ValueNameListener(this);
        }
        return valueNameListener;
    }

    /**
     * Handles replacement of the specification, slots and classifiers properties by unhooking the
     * old object and hooking the new one. Every other property goes to the base class.
     */
    @Override
    protected void onPropertyChange(final PropertyChangeEvent pce) {
        String propertyName = pce.getPropertyName();
        if ("specification".equals(propertyName)) {
            ((InstanceSpecificationPresentation) getPresenter()).refreshSpecification();
            // The old and new values may each be null, for example when a specification is first
            // set or later cleared, so each side is checked separately.
            MetaModelElement oldSpec = (MetaModelElement) pce.getOldValue();
            if (oldSpec != null) {
                stopListeningSpecification(oldSpec);
            }
            MetaModelElement newSpec = (MetaModelElement) pce.getNewValue();
            if (newSpec != null) {
                listenToSpecification(newSpec);
            }
        } else if ("slots".equals(propertyName)) {
            MetaModelElementCollection oldCo = (MetaModelElementCollection) pce.getOldValue();
            MetaModelElementCollection newCo = (MetaModelElementCollection) pce.getNewValue();
            if (oldCo != null) {
                stopListeningSlots(oldCo);
            }
            if (newCo != null) {
                listenToSlots(newCo);
            }
        } else if ("classifiers".equals(propertyName)) {
            MetaModelElementCollection oldCo = (MetaModelElementCollection) pce.getOldValue();
            if (oldCo != null) {
                stopListeningClassifiers(oldCo);
            }
            MetaModelElementCollection newCo = (MetaModelElementCollection) pce.getNewValue();
            if (newCo != null) {
                addClassifiers(newCo);
            }
            // Replacing the classifiers is announced with notifyChanged(true), the same call that
            // StereotypeCollectionListener makes.
            notifyChanged(true);
        } else {
            super.onPropertyChange(pce);
        }
    }

    /**
     * Undoes listenToSpecification, including the listener on a referred value element.
     */
    private void stopListeningSpecification(final MetaModelElement specification) {
        specification.removePropertyChangeListener(specificationListener);
        TextMetaModelElementProperty prop = (TextMetaModelElementProperty) specification.getModelPropertyByName("value");
        if (prop.isMetaModelElement()) {
            prop.getMetaModelElementValue().removePropertyChangeListener(valueNameListener);
        }
    }

    /**
     * Undoes listenToSlots: it removes the collection listener and then unhooks every slot still
     * in the collection.
     */
    private void stopListeningSlots(final MetaModelElementCollection slots) {
        slots.removeMetaModelElementCollectionListener(slotCollectionListener);
        Iterator<MetaModelElement> itr = slots.metaModelElementIterator();
        if (itr != null) {
            while (itr.hasNext()) {
                stopListeningSlot(itr.next());
            }
        }
    }

    /**
     * Undoes addClassifiers for every classifier still in the collection, stereotype listeners
     * included.
     */
    private void stopListeningClassifiers(final MetaModelElementCollection classifiers) {
        classifiers.removeMetaModelElementCollectionListener(classifierCollectionListener);
        Iterator<MetaModelElement> itr = classifiers.metaModelElementIterator();
        if (itr != null) {
            while (itr.hasNext()) {
                stopListeningClassifier(itr.next());
            }
        }
    }

    private void stopListeningClassifier(final MetaModelElement classifier) {
        classifier.removePropertyChangeListener(classifierPropertyListener);
        MetaModelElementCollection stereotypes = classifier.getModelPropertyAsMetaModelElementCollection("stereotypes");
        if (stereotypes != null) {
            stopListeningStereotypes(stereotypes);
        }
    }

    /**
     * Adds the collection listener first, so slots added later are watched, and then hooks every
     * current slot.
     */
    private void listenToSlots(final MetaModelElementCollection slots) {
        slots.addMetaModelElementCollectionListener(getSlotCollectionListener());
        Iterator<MetaModelElement> itr = slots.metaModelElementIterator();
        if (itr != null && itr.hasNext()) {
            getSlotPropertyListener();
            while (itr.hasNext()) {
                listenToSlot(itr.next());
            }
        }
    }

    /**
     * Creates the slot property listener on demand, so slots added later through
     * SlotCollectionListener are watched even if no slot existed at attach time.
     */
    void listenToSlot(final MetaModelElement slot) {
        slot.addPropertyChangeListener(getSlotPropertyListener());
        // A slot's feature is watched so that renaming it redraws the slots through
        // FeaturePropertyListener.
        MetaModelElement feature = slot.getModelPropertyAsMetaModelElement("feature");
        if (feature != null) {
            feature.addPropertyChangeListener(getFeaturePropertyListener());
        }
        // The values collection gets a collection listener, and each current value is hooked
        // through listenToValue, including any element it refers to.
        MetaModelElementCollection values = slot.getModelPropertyAsCompositeMetaModelElementCollection("values");
        if (values != null) {
            values.addMetaModelElementCollectionListener(getValuesCollectionListener());
            Iterator<MetaModelElement> itr = values.metaModelElementIterator();
            if (itr != null && itr.hasNext()) {
                while (itr.hasNext()) {
                    listenToValue(itr.next());
                }
            }
        }
    }

    /**
     * Package-visible so that SlotPropertyListener can move this listener to a new feature.
     */
    final PropertyChangeListener getFeaturePropertyListener() {
        if (featurePropertyListener == null) {
            featurePropertyListener = new FeaturePropertyListener(this);
        }
        return featurePropertyListener;
    }

    private PropertyChangeListener getSlotPropertyListener() {
        if (slotPropertyListener == null) {
            slotPropertyListener = new SlotPropertyListener(this);
        }
        return slotPropertyListener;
    }

    /**
     * Used by SlotPropertyListener when a slot's values collection is replaced. Unlike
     * listenToValue, it hooks only each value's own properties and not the element a value refers
     * to.
     */
    void listenToValues(final MetaModelElementCollection values) {
        values.addMetaModelElementCollectionListener(getValuesCollectionListener());
        Iterator<MetaModelElement> itr = values.metaModelElementIterator();
        if (itr != null && itr.hasNext()) {
            getValueSlotPropertyListener();
            while (itr.hasNext()) {
                itr.next().addPropertyChangeListener(valueSlotPropertyListener);
            }
        }
    }

    /**
     * Like the other getters, this creates its listener once and returns the same instance on
     * every later call until dispose clears the field.
     */
    private PropertyChangeListener getValueSlotPropertyListener() {
        if (valueSlotPropertyListener == null) {
            valueSlotPropertyListener = new ValueSlotPropertyListener(this);
        }
        return valueSlotPropertyListener;
    }

    final PropertyChangeListener getValueNamePropertyListener() {
        if (valueNamePropertyListener == null) {
            valueNamePropertyListener = new ValueNamePropertyListener(this);
        }
        return valueNamePropertyListener;
    }

    private MetaModelElementCollectionListener getValuesCollectionListener() {
        if (valuesCollectionListener == null) {
            valuesCollectionListener = new ValuesCollectionListener(this);
        }
        return valuesCollectionListener;
    }

    /**
     * Also used by ValuesCollectionListener for newly added values. It hooks the value and, when
     * its value property refers to a model element, that element too.
     */
    void listenToValue(final MetaModelElement value) {
        value.addPropertyChangeListener(getValueSlotPropertyListener());
        TextMetaModelElementProperty prop = (TextMetaModelElementProperty) value.getModelPropertyByName("value");
        if (prop.isMetaModelElement()) {
            prop.getMetaModelElementValue().addPropertyChangeListener(getValueNamePropertyListener());
        }
    }

    private MetaModelElementCollectionListener getSlotCollectionListener() {
        if (slotCollectionListener == null) {
            slotCollectionListener = new SlotCollectionListener(this);
        }
        return slotCollectionListener;
    }

    private PropertyChangeListener getSpecificationListener() {
        if (specificationListener == null) {
            specificationListener = new SpecificationListener(this);
        }
        return specificationListener;
    }

    /**
     * Reached through SpecificationListener. When the specification's value changes, the name
     * listener moves from the old referred element to the new one, on each side only if it is a
     * model element, and the specification text is redrawn. Other properties of the specification
     * are ignored.
     */
    void onValueChange(final PropertyChangeEvent pce) {
        String prop = pce.getPropertyName();
        if ("value".equals(prop)) {
            Object oldVal = pce.getOldValue();
            if (oldVal instanceof MetaModelElement) {
                ((MetaModelElement) oldVal).removePropertyChangeListener(valueNameListener);
            }
            Object newVal = pce.getNewValue();
            if (newVal instanceof MetaModelElement) {
                ((MetaModelElement) newVal).addPropertyChangeListener(getValueNameListener());
            }
            ((InstanceSpecificationPresentation) getPresenter()).refreshSpecification();
        }
    }

    /**
     * Mirrors listenToSlot. It removes listeners from the slot, its feature, its values
     * collection, each value and any element a value refers to. It is package-visible for
     * SlotCollectionListener, which calls it when a slot leaves the collection.
     */
    final void stopListeningSlot(final MetaModelElement slot) {
        slot.removePropertyChangeListener(slotPropertyListener);
        MetaModelElement feature = slot.getModelPropertyAsMetaModelElement("feature");
        if (feature != null) {
            feature.removePropertyChangeListener(featurePropertyListener);
        }
        MetaModelElementCollection values = slot.getModelPropertyAsCompositeMetaModelElementCollection("values");
        if (values != null) {
            values.removeMetaModelElementCollectionListener(valuesCollectionListener);
            Iterator<MetaModelElement> itr = values.metaModelElementIterator();
            if (itr != null) {
                while (itr.hasNext()) {
                    MetaModelElement value = itr.next();
                    value.removePropertyChangeListener(valueSlotPropertyListener);
                    // As with specifications, each value's value property must be a
                    // TextMetaModelElementProperty for this cast.
                    TextMetaModelElementProperty prop = (TextMetaModelElementProperty) value.getModelPropertyByName("value");
                    if (prop.isMetaModelElement()) {
                        prop.getMetaModelElementValue().removePropertyChangeListener(valueNamePropertyListener);
                    }
                }
            }
        }
    }

    /**
     * Each group is unhooked only if its listener was ever created, and its fields are cleared
     * afterwards so that a later attach builds fresh listeners.
     */
    @Override
    protected void dispose() {
        InstanceSpecificationPresentation presentation = (InstanceSpecificationPresentation) getPresenter();
        if (presentation != null) {
            MetaModelElement source = presentation.getModelElement();
            if (source != null) {
                // If the element no longer has a specification, the specification and value name
                // listener fields stay set.
                if (specificationListener != null) {
                    MetaModelElement specification = source.getModelPropertyAsCompositeMetaModelElement("specification");
                    if (specification != null) {
                        stopListeningSpecification(specification);
                        specificationListener = null;
                        valueNameListener = null;
                    }
                }
                // Clearing the classifier group also clears the stereotype listener, since
                // stereotype collections are reached only through classifiers.
                if (classifierCollectionListener != null) {
                    MetaModelElementCollection classifiers = source.getModelPropertyAsMetaModelElementCollection("classifiers");
                    if (classifiers != null) {
                        stopListeningClassifiers(classifiers);
                        classifierCollectionListener = null;
                        classifierPropertyListener = null;
                        stereotypeCollectionListener = null;
                    }
                }
                // Clearing the slot group also clears the feature, values, value and value name
                // listeners, all of which are reached only through slots.
                if (slotCollectionListener != null) {
                    MetaModelElementCollection slots = source.getModelPropertyAsCompositeMetaModelElementCollection("slots");
                    if (slots != null) {
                        stopListeningSlots(slots);
                        slotCollectionListener = null;
                        slotPropertyListener = null;
                        featurePropertyListener = null;
                        valuesCollectionListener = null;
                        valueSlotPropertyListener = null;
                        valueNamePropertyListener = null;
                    }
                }
            }
        }
        // The base dispose runs last, after the presenter's model element has been used to find
        // what to unhook.
        super.dispose();
    }
}
