package app.ui;

import java.util.ArrayList;
import java.util.List;

public class ModelSettings implements ChangeTypes {
    private boolean fixedDuplicateAttr;
    private ArrayList changeModels;
    private ArrayList initialValues;
    private ArrayList ignoredClasses;
    private ArrayList ignoredEntities;

    public ModelSettings() {
        this.fixedDuplicateAttr = false;
        this.changeModels = new ArrayList();
        this.initialValues = new ArrayList();
        this.ignoredClasses = new ArrayList();
        this.ignoredEntities = new ArrayList();
    }

    public boolean isFixedDuplicateAttr() {
        return this.fixedDuplicateAttr;
    }

    public void setFixedDuplicateAttr(final boolean fixedDuplicateAttr) {
        this.fixedDuplicateAttr = fixedDuplicateAttr;
    }

    public int getChangeMode() {
        switch (Application.getInstance().getOptions().getErSyncMode()) {
            case 0: {
                return 0;
            }
            case 1: {
                return 1;
            }
            case 2: {
                return 3;
            }
            default: {
                return 3;
            }
        }
    }

    public void setChangeMode(final int n) {
        switch (n) {
            case 0: {
                Application.getInstance().getOptions().setErSyncMode('\0');
                break;
            }
            case 1: {
                Application.getInstance().getOptions().setErSyncMode('\u0001');
                break;
            }
            case 3: {
                Application.getInstance().getOptions().setErSyncMode('\u0002');
                break;
            }
        }
    }

    public ArrayList getChangeModels() {
        return this.changeModels;
    }

    public void addChangeModel(final ChangeModel changeModel) {
        this.changeModels.add(changeModel);
    }

    public ChangeModel findChangeModel(final String s, final String s2, final int n) {
        for (final ChangeModel changeModel : (ArrayList<ChangeModel>) this.changeModels) {
            if (changeModel.matches(s, s2, n)) {
                return changeModel;
            }
        }
        return null;
    }

    public void addInitialValue(final AttrInitialValue initialValue) {
        this.initialValues.add(initialValue);
    }

    public List getInitialValues() {
        return this.initialValues;
    }

    public AttrInitialValue findInitialValue(final String anObject) {
        for (final AttrInitialValue initialValue : (ArrayList<AttrInitialValue>) this.initialValues) {
            if (initialValue.getId().equals(anObject)) {
                return initialValue;
            }
        }
        return null;
    }

    public void addIgnoredClass(final ModelElement element) {
        this.ignoredClasses.add(element);
    }

    public void removeIgnoredClass(final ModelElement element) {
        this.ignoredClasses.remove(element);
    }

    public ArrayList getIgnoredClasses() {
        return this.ignoredClasses;
    }

    public void setIgnoredClasses(final List list) {
        this.ignoredClasses.clear();
        this.ignoredClasses.addAll(list);
    }

    public boolean isIgnoredClass(final ModelElement element) {
        return this.ignoredClasses.contains(element) || (element != null && element.isMirrorModeElement());
    }

    public void addIgnoredEntity(final ModelElement element) {
        this.ignoredEntities.add(element);
    }

    public void removeIgnoredEntity(final ModelElement element) {
        this.ignoredEntities.remove(element);
    }

    public ArrayList getIgnoredEntities() {
        return this.ignoredEntities;
    }

    public void setIgnoredEntities(final List list) {
        this.ignoredEntities.clear();
        this.ignoredEntities.addAll(list);
    }

    public boolean isIgnoredEntity(final ModelElement element) {
        return this.ignoredEntities.contains(element) || (element != null && element.isMirrorModeElement());
    }

    public boolean checkChange(final String s, final String s2, final String s3, final String s4, final int n) {
        final ChangeModel changeModel = this.findChangeModel(s, s2, n);
        if (changeModel != null) {
            return changeModel.checkChange(s, s2, s3, s4, n);
        }
        return true;
    }
}
