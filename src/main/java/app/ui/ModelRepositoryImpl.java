package app.ui;

/**
 * A repository that holds elements by id: finds the element behind a meta-model view or a name
 * and takes in elements made elsewhere. ModelSession is the one in use.
 */
public abstract class ModelRepositoryImpl implements ModelRepository {
    protected ModelRepositoryImpl() {
    }

    public abstract ModelElement getElementById(String id);

    public abstract ModelElement[] getAllElements();

    public abstract void addElement(ModelElement element);

    /**
     * The element of this repository with the id of the given one, or null.
     */
    public ModelElement getModelElement(MetaElement element) {
        return element == null ? null : getElementById(element.getId());
    }

    public ModelElement findModelElement(MetaElement element) {
        return getModelElement(element);
    }

    /**
     * The first element with the given name, or null.
     */
    public ModelElement findByName(String name) {
        ModelElement[] all = getAllElements();
        for (int i = 0; i < all.length; i++) {
            if (name != null && name.equals(all[i].getName())) {
                return all[i];
            }
        }
        return null;
    }

    /**
     * Takes in an element unless the repository holds it already.
     */
    public void r_addModel(ModelElement element) {
        if (getElementById(element.getId()) != element) {
            addElement(element);
        }
    }
}
